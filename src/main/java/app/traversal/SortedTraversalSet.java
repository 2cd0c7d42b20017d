/*
 * Raw TreeSet whose ordering and duplicate detection come entirely from the given comparator.
 */
package app.traversal;

import java.util.Comparator;
import java.util.TreeSet;

public final class SortedTraversalSet extends TreeSet {
    public SortedTraversalSet(Comparator comparator) {
        super(comparator);
    }
}
