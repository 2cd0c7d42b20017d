/*
 * Holds a singleton INSTANCE and one key, testTagsAsResourceId, which carries
 * TestTagsAsResourceIdMergePolicy with isMergeable false; both are set in the static initializer.
 */
package semantics;

import functions.Invoker;

public final class TestTagsConfig {

    public static final TestTagsConfig INSTANCE;

    public static final SemanticsPropertyKey testTagsAsResourceId;

    static {
        // Assigned first; the default constructor reads no static fields, so the order does not
        // matter.
        INSTANCE = new TestTagsConfig();

        Invoker mergePolicy = TestTagsAsResourceIdMergePolicy.INSTANCE;

        testTagsAsResourceId = new SemanticsPropertyKey("TestTagsAsResourceId", false, mergePolicy);
    }

}
