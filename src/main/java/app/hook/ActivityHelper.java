package app.hook;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Shows the module's messages in a dialog.
 */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static void showDialog(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
