/*
 * Holds a source sequence, a predicate and the sendWhen flag, and each iterator call gets a new
 * ContentType over this object.
 */
package sequences;

import functions.ActionFunction;

import java.util.Iterator;

public final class FilteringSequence implements Sequence {

    public final Sequence sequence;
    /**
     * Sequences.filter always passes true.
     */
    public final boolean sendWhen;
    public final ActionFunction predicate;


    @Override
    public Iterator iterator() {
        return (Iterator) (new ContentType(this));
    }

    public FilteringSequence(Sequence sequence, boolean sendWhen, ActionFunction predicate) {
        this.sequence = sequence;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }
}
