/*
 * Builds a tree of semantics nodes over layout nodes (ScoredItem), each pairing a layout node with
 * its own SemanticsConfig and an owner. Children are found by walking the layout tree and wrapping
 * the nearest attached, non-deactivated descendants whose nodes report has(8). When merging is
 * enabled and the config asks to merge descendants, the children's properties are folded into a
 * copy of the config through each key's merge policy. Virtual children are created from an
 * ActionFunction to expose a content description. Coordinators and bounds are resolved either
 * directly or through the merging parent.
 */
package semantics;

import HookSupport.ContentDescriptionAction;

import functions.ActionFunction;

import app.traversal.Coordinator;
import app.traversal.CoordinatorLookup;
import app.traversal.ScoredItem;

import measure.ResultKt;

import util.ArrayUtils;

import vector.NodeVector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import layout.CollectionUtil;

import app.collections.CollectionStringsKt;
import app.collections.EmptyList;

import ui.ColorChooserDialog;

import geometry.Bounds;

public final class SemanticsNode {

    public final ColorChooserDialog owner;
    /**
     * Tree-wide merging switch; it takes effect only together with config.mergeDescendants, as
     * isMergingSemantics shows.
     */
    public final boolean isMerging;
    public final ScoredItem node;
    /**
     * Unmerged properties, returned as-is by getConfig and by getMergedConfig for non-merging
     * nodes.
     */
    public final SemanticsConfig config;
    /**
     * Copied from the layout node's semanticsId.
     */
    public final int id;
    /**
     * Set by withChild for virtual nodes; when null, getMergingParent searches the layout
     * ancestors instead.
     */
    public SemanticsNode parent;
    /**
     * True for nodes created by withChild, which report no children and resolve their coordinator
     * through the merging parent.
     */
    public boolean isVirtual;

    public SemanticsNode(ColorChooserDialog ownerView, boolean mergingEnabled, ScoredItem outerMergingSemantics, SemanticsConfig unmergedConfig) {
        this.owner = ownerView;
        this.isMerging = mergingEnabled;
        this.node = outerMergingSemantics;
        this.config = unmergedConfig;
        this.id = outerMergingSemantics.semanticsId;
    }

    // Fills in default arguments selected by the bit mask.
    public static List getChildren$default(SemanticsNode semanticsNode, int mask) {
        // With bit 1 set, includeCleared becomes the negation of isMerging, otherwise false; with
        // bit 2 clear, addDescription is true. For example, mask 3 on a merging node gives
        // getChildren(false, false).
        return semanticsNode.getChildren((mask & 1) != 0 ? !semanticsNode.isMerging : false, (mask & 2) == 0);
    }

    /**
     * Creates a virtual child whose config starts with both flags false and is then filled by
     * actionFunction, with owner set to an ActionSemanticsNode wrapping that action.
     */
    public final SemanticsNode withChild(Role role, ActionFunction actionFunction) {
        SemanticsConfig unmergedConfig = new SemanticsConfig();
        unmergedConfig.mergeDescendants = false;
        unmergedConfig.clearingSemantics = false;
        // The action runs on the fresh config before the node is built, so whatever it sets is
        // already present when the node exists.
        actionFunction.invoke(unmergedConfig);
        // Virtual children get an id offset from their parent's id.
        SemanticsNode virtualNode = new SemanticsNode(new ActionSemanticsNode(actionFunction), false, new ScoredItem(this.id + 2000000000, true), unmergedConfig);
        virtualNode.isVirtual = true;
        // Setting parent makes getMergingParent return this node directly instead of searching the
        // layout ancestors.
        virtualNode.parent = this;
        return virtualNode;
    }

    /**
     * Depth-first walk over layoutNode's child vector in order. Detached or deactivated children
     * are skipped together with their subtrees. Children with has(8) become semantics nodes and
     * end the descent there. All other children are searched recursively, so their flagged
     * descendants surface as direct children of this node.
     */
    public final void collectChildren(ScoredItem layoutNode, ArrayList list) {
        NodeVector children = layoutNode.getChildVector();
        int count = children.size;

        // Required because the do-while body runs before the index is checked, so an empty vector
        // would otherwise read content[0].
        if (count > 0) {
            Object[] content = children.content;

            int index = 0;

            do {
                ScoredItem child = (ScoredItem) content[index];
                // A continue inside do-while jumps to the condition, so ++index still advances.
                if (!child.isAttached()) continue;
                if (child.isDeactivated) continue;

                if (child.nodes.has(8)) {
                    list.add(CollectionUtil.createSemanticsNode(child, this.isMerging));
                    continue;
                }

                this.collectChildren(child, list);
            }
            while (++index < count);
        }
    }

    /**
     * Virtual nodes borrow their merging parent's coordinator, recursively, and get null when
     * there is no such parent. Real nodes first pass their layout node to checkNode, then look up
     * the coordinator from the owner with 8.
     */
    public final Coordinator getNodeCoordinator() {
        Object outerLayoutNodeWrapper;
        if (this.isVirtual) {
            SemanticsNode mergingParent = getMergingParent();
            if (mergingParent != null) {
                outerLayoutNodeWrapper = mergingParent.getNodeCoordinator();
            } else {
                outerLayoutNodeWrapper = null;
            }
        } else {
            CollectionUtil.checkNode(this.node);

            outerLayoutNodeWrapper = CoordinatorLookup.findCoordinator(this.owner, 8);
        }
        return (Coordinator) outerLayoutNodeWrapper;
    }

    /**
     * Gathers the nearest descendants that merge themselves. A merging child is added and not
     * descended into. A non-merging child with clearingSemantics is dropped along with its
     * subtree. Any other non-merging child is searched further.
     */
    public final void collectMergedDescendants(ArrayList list) {
        List mergedChildren = this.getMergedChildren(false);

        int count = mergedChildren.size();

        for (int i = 0; i < count; ++i) {
            SemanticsNode semanticsNode = (SemanticsNode) mergedChildren.get(i);

            if (!semanticsNode.isMergingSemantics()) {
                if (semanticsNode.config.clearingSemantics) {
                    continue;
                }
                semanticsNode.collectMergedDescendants(list);
                continue;
            }

            list.add(semanticsNode);
        }
    }

    /**
     * Returns boundsOf(coordinator, true) taken from ResultKt.rootOf of the coordinator, or
     * Bounds.ZERO when there is no coordinator or its tail node is detached.
     */
    public final Bounds getParentInfo() {
        Coordinator outerLayoutNodeWrapper = this.getNodeCoordinator();

        if (outerLayoutNodeWrapper != null) {
            // A detached tail node is handled like a missing coordinator, so this method computes
            // no bounds for it.
            if (!outerLayoutNodeWrapper.getTailNode().isAttached) {
                outerLayoutNodeWrapper = null;
            }

            if (outerLayoutNodeWrapper != null) {
                return ResultKt.rootOf(outerLayoutNodeWrapper).boundsOf(outerLayoutNodeWrapper, true);
            }
        }
        return Bounds.ZERO;
    }

    /**
     * Follows the same null and detachment rules as getParentInfo, but the bounds come from
     * ResultKt.boundsInRoot.
     */
    public final Bounds getLayoutParentInfo() {
        Coordinator coordinator = this.getNodeCoordinator();

        if (coordinator != null) {
            if (!coordinator.getTailNode().isAttached) {
                coordinator = null;
            }

            if (coordinator != null) {
                return ResultKt.boundsInRoot(coordinator);
            }
        }
        return Bounds.ZERO;
    }

    /**
     * Clearing nodes report no children unless includeCleared is true. Merging nodes report their
     * nearest merging descendants. All other nodes report their direct semantics children,
     * optionally led by a content-description child when addDescription is true.
     */
    public final List getChildren(boolean includeCleared, boolean addDescription) {
        if (!includeCleared && this.config.clearingSemantics) {
            return EmptyList.INSTANCE;
        }
        if (this.isMergingSemantics()) {
            ArrayList arrayList = new ArrayList();
            collectMergedDescendants(arrayList);
            return arrayList;
        }
        return getMergedChildren(addDescription);
    }

    /**
     * For a non-merging node this returns the node's own config object, so changes made to it
     * affect the node. For a merging node it copies the flags and properties into a fresh config
     * and folds in the descendants, leaving this.config unchanged.
     */
    public final SemanticsConfig getMergedConfig() {
        boolean mergingSemantics = this.isMergingSemantics();
        SemanticsConfig unmergedConfig = this.config;
        if (!mergingSemantics) {
            return unmergedConfig;
        }
        // Throws NullPointerException here if config is null.
        unmergedConfig.getClass();
        SemanticsConfig merged = new SemanticsConfig();
        merged.mergeDescendants = unmergedConfig.mergeDescendants;
        merged.clearingSemantics = unmergedConfig.clearingSemantics;
        merged.props.putAll(unmergedConfig.props);
        this.mergeConfigInto(merged);
        return merged;
    }

    /**
     * An explicit parent wins. Otherwise, with merging enabled, the nearest ancestor matching
     * MergingParentFilter is tried first, then the nearest matching SemanticsParentFilter. The
     * result is null when neither is found.
     */
    public final SemanticsNode getMergingParent() {
        SemanticsNode semanticsNode = this.parent;
        if (semanticsNode != null) {
            return semanticsNode;
        }
        ScoredItem scoredItem = this.node;
        boolean mergingEnabled = this.isMerging;

        ScoredItem scoredItem2 = mergingEnabled ? CollectionUtil.findAncestor(scoredItem, MergingParentFilter.INSTANCE) : null;
        if (scoredItem2 == null) {
            scoredItem2 = CollectionUtil.findAncestor(scoredItem, SemanticsParentFilter.INSTANCE);
        }
        if (scoredItem2 == null) {
            return null;
        }
        return CollectionUtil.createSemanticsNode(scoredItem2, mergingEnabled);
    }

    /**
     * Folds properties from non-merging descendants into target, key by key, through each key's
     * mergePolicy; merging descendants are skipped because they stand as their own nodes. A
     * child's own properties are merged before its children's, so each policy sees the value
     * accumulated so far. A child with clearingSemantics still contributes its own properties, but
     * its descendants do not, because this check stops its recursive call.
     */
    public final void mergeConfigInto(SemanticsConfig target) {
        if (!this.config.clearingSemantics) {
            List mergedChildren = this.getMergedChildren(false);

            int count = mergedChildren.size();

            for (int i = 0; i < count; ++i) {
                SemanticsNode semanticsNode = (SemanticsNode) mergedChildren.get(i);
                if (!semanticsNode.isMergingSemantics()) {
                    SemanticsConfig childConfig = semanticsNode.config;

                    LinkedHashMap targetProps = target.props;

                    for (Map.Entry entry : (Set<Map.Entry>) childConfig.props.entrySet()) {
                        SemanticsPropertyKey key = (SemanticsPropertyKey) entry.getKey();
                        Object value = entry.getValue();

                        Object existing = targetProps.get(key);

                        // existing is null when target lacks the key; a null result leaves the
                        // previous value, or its absence, in place rather than removing the key.
                        Object mergedVal = key.mergePolicy.invoke(existing, value);

                        if (mergedVal != null) {
                            targetProps.put(key, mergedVal);
                        }
                    }
                    semanticsNode.mergeConfigInto(target);
                }
            }
        }
    }

    public final SemanticsConfig getConfig() {
        return this.config;
    }

    /**
     * Requires both the tree-wide merging switch and this node's mergeDescendants to be true.
     */
    public final boolean isMergingSemantics() {
        return this.isMerging && this.config.mergeDescendants;
    }

    /**
     * Virtual nodes have no children; otherwise the children are collected from the layout tree.
     * With addDescription, a node that merges descendants, has at least one child and carries a
     * content description gets a virtual child holding the description's first entry.
     */
    public final List getMergedChildren(boolean addDescription) {
        if (this.isVirtual) {
            return EmptyList.INSTANCE;
        }

        ArrayList arrayList = new ArrayList();

        this.collectChildren(this.node, arrayList);

        if (addDescription) {
            SemanticsPropertyKey roleKey = SemanticsProperties.role;
            SemanticsConfig unmergedConfig = this.config;
            Role role = (Role) ArrayUtils.getOrNull(unmergedConfig, roleKey);
            SemanticsPropertyKey contentDescription = SemanticsProperties.contentDescription;

            if (unmergedConfig.props.containsKey(contentDescription) && !arrayList.isEmpty() && unmergedConfig.mergeDescendants) {
                List list = (List) ArrayUtils.getOrNull(unmergedConfig, contentDescription);
                String description = null;
                if (list != null) {
                    description = (String) CollectionStringsKt.firstOrNull(list);
                }

                if (description != null) {
                    // Inserted at index 0 so that the description child comes before the real
                    // children.
                    arrayList.add(0, this.withChild(null, new ContentDescriptionAction(description, 8)));
                }
            }
        }
        return arrayList;
    }
}
