package app.hook;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Builds an AlertDialog whose buttons run their actions and do not dismiss by themselves: an action that closes the
 * dialog dismisses it. The first button added is the positive one, then the negative and the neutral.
 */
public final class DialogBuilder {
    private static final int[] BUTTONS = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};

    public final Context context;
    private final AlertDialog.Builder builder;
    private final List<CharSequence> texts = new ArrayList<>();
    private final List<Function1> actions = new ArrayList<>();
    public AlertDialog dialog;

    public DialogBuilder(Context context) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
    }

    public void setTitle(CharSequence title) {
        builder.setTitle(title);
    }

    public void setMessage(CharSequence message) {
        builder.setMessage(message);
    }

    /** A list of items; a tap runs the action with the item's index, and the list closes the dialog. */
    public void setItems(CharSequence[] items, Function2 action) {
        builder.setItems(items, (dialog, which) -> action.invoke(dialog, which));
    }

    public void addButton(CharSequence text, Function1 action) {
        texts.add(text);
        actions.add(action);
    }

    /** Creates the dialog; its buttons get their actions once it shows. */
    public void prepare() {
        AlertDialog created = builder.create();
        for (int i = 0; i < actions.size(); i++) {
            created.setButton(BUTTONS[i], texts.get(i), (DialogInterface.OnClickListener) null);
        }
        created.setOnShowListener(shown -> {
            for (int i = 0; i < actions.size(); i++) {
                Function1 action = actions.get(i);
                created.getButton(BUTTONS[i]).setOnClickListener(v -> action.invoke(created));
            }
        });
        dialog = created;
    }

    public void show() {
        dialog.show();
    }
}
