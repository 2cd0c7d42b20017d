/*
 * Static builders that wrap sequences in this package's sequence types, plus toList, which drains
 * one iterator into a List.
 */
package sequences;

import functions.ActionFunction;

import Boolean.AcceptEncodingFunction;

import runtime.StringHelpers;

import values.TypedValue2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.collections.EmptyList;

public abstract class Sequences extends SequenceBase {
    public static Sequence take(Sequence source, int count) {
        if (count < 0) {
            String message = StringHelpers.formatInt(count, "Requested element count ", " is less than zero.");
            throw new IllegalArgumentException(message);
        }

        // Zero returns the source itself, a droppable source adds count into its own drop, and any
        // other source is wrapped in a DropSequence.
        if (count == 0) {
            return source;
        }

        if (source instanceof DroppableSequence) {
            return ((DroppableSequence) source).drop(count);
        }

        return new DropSequence(source, count);
    }


    public static final TransformingSequence buffered(Sequence sequence) {
        // A PairedSequence is unpacked into its builder and processor, and any other source gets
        // AcceptEncodingFunction(17) as its transformer; both cases get AcceptEncodingFunction(16)
        // as the third function.
        ActionFunction transformer = new AcceptEncodingFunction(16);
        return sequence instanceof PairedSequence ? new TransformingSequence(((PairedSequence) sequence).builder, ((PairedSequence) sequence).processor, transformer) : new TransformingSequence(sequence, new AcceptEncodingFunction(17), transformer);
    }

    public static Sequence wrap(Object path, ActionFunction handler) {

        // A non-null path is wrapped in a TypedValue2 with 7, and mode 0 makes the result iterate
        // through a SingleIterator.
        if (path == null) return EmptySequence.INSTANCE;
        return new ConstrainedSequence(new TypedValue2(path, 7), handler, 0);
    }

    public static FilteringSequence filter(Sequence sequence, ActionFunction predicate) {
        return new FilteringSequence(sequence, true, predicate);
    }

    // Convert sequence to java list
    public static List toList(Sequence sequence) {
        Iterator iterator = sequence.iterator();
        // No elements give the shared EmptyList and one element gives a singleton list; only two
        // or more give a new ArrayList.
        if (!iterator.hasNext()) {
            return EmptyList.INSTANCE;
        } else {
            Object next = iterator.next();
            if (!iterator.hasNext()) {
                return Collections.singletonList(next);
            } else {
                ArrayList elements = new ArrayList();
                elements.add(next);

                while (iterator.hasNext()) {
                    elements.add(iterator.next());
                }

                return elements;
            }
        }
    }
}
