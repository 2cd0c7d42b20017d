package app.hook;

import android.content.DialogInterface;

/**
 * Reads the companion on dismissal and does nothing else, so dismissing has no further effect.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogConstants companion = ShelfDialogCompanion.Companion;
    }
}
