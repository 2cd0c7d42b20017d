/*
 * Holds a source sequence and two functions, transformer and iterator, and each iterator call gets
 * a new ContentType over this object; Sequences.buffered builds these.
 */
package sequences;

import functions.ActionFunction;

import java.util.Iterator;

public final class TransformingSequence implements Sequence {

    public final Sequence sequence;
    public final ActionFunction transformer;
    public final ActionFunction iterator;


    @Override
    public Iterator iterator() {
        return (Iterator) (new ContentType(this));
    }

    public TransformingSequence(Sequence sequence, ActionFunction transformer, ActionFunction iterator) {

        this.sequence = sequence;
        this.transformer = transformer;
        this.iterator = iterator;
    }
}
