/*
 * Dialog subclass that also implements TraversalBase and carries one public, mutable
 * ActionFunction field.
 */
package app.traversal.session;

import action.ActionFunction;

import traversal.TraversalBase;

import dialog.ColorChooserDialog;

public final class TraversalSession extends ColorChooserDialog implements TraversalBase {
    public ActionFunction state;
}
