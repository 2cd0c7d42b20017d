package app.hook;

import de.robv.android.xposed.XposedBridge;

import java.io.Serializable;

/**
 * Records what the module's file work could not do, in the Xposed log.
 */
public final class FileLogger {
    private FileLogger() {
    }

    public static void logSerializable(Serializable message) {
        XposedBridge.log(String.valueOf(message));
    }
}
