package app.hook;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

/**
 * Dialogs of the module: show hands a new DialogBuilder to the block, which sets it up, prepares and shows it.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static void show(Activity activity, Function1 block) {
        block.invoke(new DialogBuilder(activity));
    }

    /** The positive button, labelled OK, runs the action. */
    public static void setConfirmAction(DialogBuilder builder, Function1 action) {
        builder.addButton(builder.context.getString(android.R.string.ok), action);
    }
}
