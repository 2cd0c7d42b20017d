/*
 * Pairs a source sequence with a processor function, and each iterator call gets a new
 * DialogListener over it; Sequences.buffered unpacks both fields.
 */
package sequences;

import functions.ActionFunction;

import java.util.Iterator;

public final class PairedSequence implements Sequence {

    public final Sequence builder;
    public final ActionFunction processor;

    @Override
    public Iterator iterator() {
        return (Iterator) (new DialogListener(this));
    }

    public PairedSequence(Sequence builder, ActionFunction processor) {

        this.builder = builder;
        this.processor = processor;
    }
}
