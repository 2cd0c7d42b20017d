/*
 * ColorChooserDialog subclass implementing SemanticsConfigurer whose change callback does nothing,
 * so every config change is ignored.
 */
package semantics;

import app.traversal.SemanticsConfigurer;

import ui.ColorChooserDialog;

public final class EmptySemanticsOwner extends ColorChooserDialog implements SemanticsConfigurer {

    @Override
    public final void onSemanticsChanged(SemanticsConfig config) {
    }
}
