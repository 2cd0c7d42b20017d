package app.hook;

/**
 * Notices to the user from the module's background work: a toast, posted to the main thread.
 */
public final class HookUtil {
    private HookUtil() {
    }

    public static void report(String message) {
        ToastHelper.showToast(message);
    }
}
