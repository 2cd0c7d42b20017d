/*
 * Reports whether native handling is enabled by reading the nativeEnabled flag from the visitor's
 * dialog delegate.
 */
package app.traversal;

import dialog.ColorChooserDialog;

import focus.FocusDialogHelper;

public final class TraversalCursor implements TraversalCondition {
    public static final TraversalFactory Companion = new TraversalFactory();
    public static final DefaultTraversal defaultTraversal = DefaultTraversal.INSTANCE;
    public final TraversalVisitor visitor;

    public TraversalCursor(FocusDialogHelper visitor) {
        this.visitor = visitor;
    }

    @Override
    public final boolean isNative() {
        // The cast succeeds only when the stored visitor is a ColorChooserDialog; otherwise it
        // throws ClassCastException on each call.
        return ((ColorChooserDialog) this.visitor).delegate.nativeEnabled;
    }
}
