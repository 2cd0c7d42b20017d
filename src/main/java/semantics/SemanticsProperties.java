/*
 * Declares the shared SemanticsPropertyKey constants that node configs are keyed by, all created
 * once in the static initializer. Most keys come from PropertyKeys.keyOf. Keys that need custom
 * combination get a merge policy through PropertyKeys.keyWithPolicy. A few are built directly with
 * SemanticsPropertyKey constructors, which decide isMergeable and the policy. The attached policy
 * is what SemanticsNode.mergeConfigInto calls when a descendant's value meets an existing one.
 */
package semantics;

import functions.Invoker;

public final class SemanticsProperties {

    /**
     * Created before the keys are assigned, because static initializers run in textual order; it
     * has no instance fields, so nothing here depends on the keys being ready.
     */
    public static final SemanticsProperties INSTANCE = new SemanticsProperties();

    /**
     * Combined with ContentDescriptionMergePolicy; getMergedChildren reads this key's first list
     * entry to build a leading virtual child.
     */
    public static final SemanticsPropertyKey contentDescription;

    public static final SemanticsPropertyKey stateDescription;

    public static final SemanticsPropertyKey progressBarRangeInfo;

    public static final SemanticsPropertyKey paneTitle;

    public static final SemanticsPropertyKey selectableGroup;

    public static final SemanticsPropertyKey collectionInfo;

    public static final SemanticsPropertyKey collectionItemInfo;

    public static final SemanticsPropertyKey heading;

    public static final SemanticsPropertyKey disabled;

    public static final SemanticsPropertyKey liveRegion;

    public static final SemanticsPropertyKey focused;

    public static final SemanticsPropertyKey isTraversalGroup;

    public static final SemanticsPropertyKey invisibleToUser;

    public static final SemanticsPropertyKey traversalIndex;

    public static final SemanticsPropertyKey horizontalScrollAxisRange;

    public static final SemanticsPropertyKey verticalScrollAxisRange;

    /**
     * Read in getMergedChildren when the content-description child is built.
     */
    public static final SemanticsPropertyKey role;

    public static final SemanticsPropertyKey testTag;

    public static final SemanticsPropertyKey text;

    public static final SemanticsPropertyKey isShowingTextSubstitution;

    public static final SemanticsPropertyKey editableText;

    public static final SemanticsPropertyKey textSelectionRange;

    public static final SemanticsPropertyKey selected;

    public static final SemanticsPropertyKey toggleableState;

    public static final SemanticsPropertyKey password;

    public static final SemanticsPropertyKey error;

    public static final SemanticsPropertyKey isEditable;

    public static final SemanticsPropertyKey maxTextLength;

    static {
        // mergePolicy is a working local that is reassigned before each key needing a policy, so
        // each call takes the policy assigned just before it.
        Invoker mergePolicy = ContentDescriptionMergePolicy.INSTANCE;
        contentDescription = PropertyKeys.keyWithPolicy("ContentDescription", mergePolicy);

        stateDescription = PropertyKeys.keyOf("StateDescription");

        progressBarRangeInfo = PropertyKeys.keyOf("ProgressBarRangeInfo");

        mergePolicy = PaneTitleMergePolicy.INSTANCE;
        paneTitle = PropertyKeys.keyWithPolicy("PaneTitle", mergePolicy);

        selectableGroup = PropertyKeys.keyOf("SelectableGroup");

        collectionInfo = PropertyKeys.keyOf("CollectionInfo");

        collectionItemInfo = PropertyKeys.keyOf("CollectionItemInfo");

        heading = PropertyKeys.keyOf("Heading");

        disabled = PropertyKeys.keyOf("Disabled");

        liveRegion = PropertyKeys.keyOf("LiveRegion");

        focused = PropertyKeys.keyOf("Focused");

        isTraversalGroup = PropertyKeys.keyOf("IsTraversalGroup");

        mergePolicy = InvisibleToUserMergePolicy.INSTANCE;
        // Built with the two-argument constructor, which leaves isMergeable at its default of
        // false.
        invisibleToUser = new SemanticsPropertyKey("InvisibleToUser", mergePolicy);

        mergePolicy = TraversalIndexMergePolicy.INSTANCE;
        traversalIndex = PropertyKeys.keyWithPolicy("TraversalIndex", mergePolicy);

        horizontalScrollAxisRange = PropertyKeys.keyOf("HorizontalScrollAxisRange");

        verticalScrollAxisRange = PropertyKeys.keyOf("VerticalScrollAxisRange");

        mergePolicy = RoleMergePolicy.INSTANCE;
        role = PropertyKeys.keyWithPolicy("Role", mergePolicy);

        mergePolicy = TestTagMergePolicy.INSTANCE;
        // The three-argument constructor sets isMergeable to false explicitly.
        testTag = new SemanticsPropertyKey("TestTag", false, mergePolicy);

        mergePolicy = TextMergePolicy.INSTANCE;
        text = PropertyKeys.keyWithPolicy("Text", mergePolicy);

        // The one-argument constructor attaches DefaultMergePolicy.INSTANCE.
        isShowingTextSubstitution = new SemanticsPropertyKey("IsShowingTextSubstitution");

        editableText = PropertyKeys.keyOf("EditableText");

        textSelectionRange = PropertyKeys.keyOf("TextSelectionRange");

        PropertyKeys.keyOf("ImeAction");

        selected = PropertyKeys.keyOf("Selected");

        toggleableState = PropertyKeys.keyOf("ToggleableState");

        password = PropertyKeys.keyOf("Password");

        error = PropertyKeys.keyOf("Error");

        // isEditable and maxTextLength also receive DefaultMergePolicy through the one-argument
        // constructor.
        isEditable = new SemanticsPropertyKey("IsEditable");

        maxTextLength = new SemanticsPropertyKey("MaxTextLength");
    }
}
