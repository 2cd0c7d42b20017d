package app.hook;

import android.content.DialogInterface;

/**
 * Does nothing on dismissal, so dismissing has no further effect.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
