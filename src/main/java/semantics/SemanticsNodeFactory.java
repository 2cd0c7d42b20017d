/*
 * Creates non-merging SemanticsNodes for one layout node, owned by an EmptySemanticsOwner. Every
 * call builds a distinct node with its own fresh, empty SemanticsConfig, and each node takes the
 * layout node's id.
 */
package semantics;

import app.traversal.ScoredItem;

public final class SemanticsNodeFactory {
    public final ScoredItem layoutNode;
    public final EmptySemanticsOwner owner;

    public SemanticsNodeFactory(ScoredItem delegateNode, EmptySemanticsOwner owner) {
        this.layoutNode = delegateNode;
        this.owner = owner;
    }

    public final SemanticsNode createNode() {
        SemanticsConfig config = new SemanticsConfig();

        // Passing false for merging makes isMergingSemantics false whatever the config later
        // holds.
        return new SemanticsNode(this.owner, false, this.layoutNode, config);
    }
}
