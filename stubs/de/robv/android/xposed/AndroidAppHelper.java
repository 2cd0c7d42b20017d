// Stand-in for the Xposed framework API (de.robv.android.xposed, not on any registry here): only the members this module calls.
package de.robv.android.xposed;

import android.app.ActivityThread;
import android.app.Application;

public final class AndroidAppHelper {
    private AndroidAppHelper() {}

    /** The application of the process the module runs in. */
    public static Application currentApplication() {
        return ActivityThread.currentApplication();
    }
}
