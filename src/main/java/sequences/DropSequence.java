/*
 * Sequence with a source and a non-negative count, iterated by a DropIterator; drop adds further
 * counts into one wrapper over the same source.
 */
package sequences;

import java.util.Iterator;

public final class DropSequence implements Sequence, DroppableSequence {

    public final Sequence source;
    public final int count;

    public DropSequence(Sequence source, int count) {
        this.source = source;
        this.count = count;
        if (count < 0) {
            String message = "count must be non-negative, but was " + count + ".";
            throw new IllegalArgumentException(message);
        }
    }



    @Override
    public final Sequence drop(int n) {
        int total = this.count + n;
        // An int sum above Integer.MAX_VALUE wraps to a negative number, so in that case this
        // wrapper is nested inside a new one instead of being merged.
        if (total < 0) {
            return new DropSequence(this, n);
        }
        return new DropSequence(this.source, total);
    }

    @Override
    public Iterator iterator() {
        return (Iterator) (new DropIterator(this));
    }
}
