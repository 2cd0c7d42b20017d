package app.hook;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts in the app the module runs in, shown on the main thread whatever thread asks.
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void showToast(String text) {
        Runnable show = () -> Toast.makeText(AppHelper.getAppContext(), text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
