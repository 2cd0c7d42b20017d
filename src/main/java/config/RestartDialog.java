package config;

import android.view.View;

/**
 * The dialog that offers to restart the app the module runs in; anchorView is a view it shows, whose context is the
 * activity to restart from.
 */
public final class RestartDialog {
    public final View anchorView;

    public RestartDialog(View anchorView) {
        this.anchorView = anchorView;
    }
}
