/*
 * Holds a path, a handler and a mode number, and the mode chooses which iterator type walks the
 * sequence.
 */
package sequences;

import iterators.BufferedIterator;

import java.util.Iterator;

import functions.ActionFunction;

public final class ConstrainedSequence implements Sequence {

    public final ActionFunction handler;
    public final int resumeWith;

    public final Object path;

    @Override
    public final Iterator iterator() {
        // resumeWith 0 gives a SingleIterator, 1 gives a ContentType and any other value gives a
        // BufferedIterator, each built over this sequence; Sequences.wrap passes 0.
        switch (this.resumeWith) {
            case 0:
                return (Iterator) (new SingleIterator(this));
            case 1:
                return (Iterator) (new ContentType(this));
            default:
                return (Iterator) (new BufferedIterator(this));
        }
    }

    public ConstrainedSequence(final Object path, ActionFunction handler, int resumeWith) {

        this.resumeWith = resumeWith;
        this.path = path;
        this.handler = handler;
    }

}
