/*
 * Names one semantics property and carries the merge policy applied when values for it are
 * combined. isMergeable stays false unless the three-argument constructor sets it.
 */
package semantics;

import functions.Invoker;

public final class SemanticsPropertyKey {
    public final String name;

    public final Invoker mergePolicy;

    /**
     * Not final, so it can change after construction.
     */
    public boolean isMergeable;

    public SemanticsPropertyKey(String name, Invoker mergePolicy) {
        super();
        this.name = name;
        this.mergePolicy = mergePolicy;
    }

    @Override
    public final String toString() {
        // For example, a key named "Text" prints as "AccessibilityKey: Text".
        return "AccessibilityKey: " + this.name;
    }

    public SemanticsPropertyKey(String name) {
        this(name, DefaultMergePolicy.INSTANCE);
    }

    public SemanticsPropertyKey(String name, boolean isMergeable, Invoker mergePolicy) {
        this(name, mergePolicy);
        this.isMergeable = isMergeable;
    }
}
