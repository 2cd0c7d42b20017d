package util;

import de.robv.android.xposed.XposedBridge;

import kotlin.ResultKt;

public final class ResultUtils {
    private ResultUtils() {
    }

    /** The failed kotlin.Result that holds e. */
    public static Object createFailure(Throwable e) {
        return ResultKt.createFailure(e);
    }

    /** Logs msg and e to the Xposed log; the mask is the Kotlin default-argument mask of the call. */
    public static void logError(String msg, Throwable e, int mask) {
        XposedBridge.log(msg);
        if (e != null) {
            XposedBridge.log(e);
        }
    }
}
