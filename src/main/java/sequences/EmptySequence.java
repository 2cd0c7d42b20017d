/*
 * One shared empty sequence: drop returns INSTANCE for any n, and iterator returns Kotlin's shared
 * EmptyIterator.
 */
package sequences;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;

public final class EmptySequence implements Sequence, DroppableSequence {

    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public final Sequence drop(int n) {
        return INSTANCE;
    }


    @Override
    public Iterator iterator() {
        return (Iterator) EmptyIterator.INSTANCE;
    }
}
