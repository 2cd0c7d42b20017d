/*
 * On dialog dismissal, removes up to two Xposed method hooks, first and then second, skipping
 * whichever is null. Every dismissal calls unhook again on the same stored objects.
 */
package app.hook;

import android.content.DialogInterface;

import de.robv.android.xposed.XC_MethodHook;

public final class UnhookOnDismissListener implements DialogInterface.OnDismissListener {
    public final XC_MethodHook.Unhook first;
    public final XC_MethodHook.Unhook second;

    public UnhookOnDismissListener(XC_MethodHook.Unhook first, XC_MethodHook.Unhook second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (first != null) {
            first.unhook();
        }
        if (second != null) {
            second.unhook();
        }
    }
}
