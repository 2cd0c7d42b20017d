/*
 * Static wrapper that sets a view's content-capture importance mode, passing it through unchanged.
 */
package contentcapture.compat;

import android.view.View;

public abstract class ViewImportance {

    public static void setImportantForContentCapture(View view, int mode) {
        view.setImportantForContentCapture(mode);
    }

}
