/*
 * Sequences that build their own result for drop, as DropSequence and EmptySequence do.
 */
package sequences;

public interface DroppableSequence extends Sequence {

    Sequence drop(int count);
}
