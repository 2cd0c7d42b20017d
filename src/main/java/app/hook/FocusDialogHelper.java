package app.hook;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A dialog builder whose context ColorPickerClickListener uses to show the keyboard for a field of its dialog.
 */
public class FocusDialogHelper extends AlertDialog.Builder {
    public FocusDialogHelper(Context context) {
        super(context);
    }
}
