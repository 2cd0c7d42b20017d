/*
 * Three traversal outcomes, in this ordinal order: continue, skip subtree and continue, cancel.
 */
package app.traversal;

public enum TraversalResult {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal;

    TraversalResult() {
    }
}
