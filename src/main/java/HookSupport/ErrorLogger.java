package HookSupport;

import de.robv.android.xposed.XposedBridge;

import java.lang.reflect.Member;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    /** Logs the prefix followed by the hooked member, then the throwable, to the Xposed log. */
    public static void logError(StringBuilder prefix, Member member, Throwable t) {
        XposedBridge.log(prefix.append(member).toString());
        XposedBridge.log(t);
    }
}
