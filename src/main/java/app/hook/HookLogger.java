package app.hook;

import de.robv.android.xposed.XposedBridge;

/**
 * The module's messages, written to the Xposed log.
 */
public final class HookLogger {
    private HookLogger() {
    }

    public static void log(String message) {
        XposedBridge.log(message);
    }
}
