/*
 * Handles clicks on colour-editing controls, choosing behaviour by kind. Kinds 0 to 5 each open a
 * ColorChooserDialog seeded from one text field of a CustomShelfDialogBinding, and attach to its
 * OK button a ColorApplyListener holding the same binding and dialog. Any other kind focuses an
 * EditText and asks for the soft keyboard. The two Object fields are read differently per kind: a
 * Context and a binding for 0 to 5, and an EditText and an AlertDialog.Builder otherwise.
 * Mismatched objects fail with ClassCastException only when the click happens.
 */
package app.hook;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.melberia.qdds.databinding.CustomShelfDialogBinding;

public final class ColorPickerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object binding;

    public ColorPickerClickListener(int kind, Object target, Object binding) {
        this.kind = kind;
        this.target = target;
        this.binding = binding;
    }

    /** The field's colour, or black where its text is empty or no colour, as the chooser's own field reads it. */
    static int fieldColor(EditText field) {
        try {
            // The text is parsed exactly as typed, with no '#' added. For example, "#FF0000" gives
            // red, while a bare "FF0000" is treated as a colour name, is not found, and yields
            // black. Empty text fails on its first character and is caught as
            // StringIndexOutOfBoundsException.
            return Color.parseColor(String.valueOf(field.getText()));
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
            return Color.BLACK;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Context context = (Context) this.target;
                CustomShelfDialogBinding binding = (CustomShelfDialogBinding) this.binding;
                // A field that is empty or holds no colour opens the chooser on black.
                ColorChooserDialog dialog = new ColorChooserDialog(context, fieldColor(binding.fontColor));
                // The code handed to ColorApplyListener is not the click kind. Clicks 0 to 5 pass
                // 1, 4, 2, 5, 3 and 0, so this pairing must be kept if either numbering changes.
                dialog.setPositiveButton(android.R.string.ok, new ColorApplyListener(binding, dialog, 1));
                // A new dialog is built on every click, so no chooser state carries over from one
                // click to the next.
                dialog.show();
                return;
            }
            case 1: {
                Context context = (Context) this.target;
                CustomShelfDialogBinding binding = (CustomShelfDialogBinding) this.binding;
                ColorChooserDialog dialog = new ColorChooserDialog(context, fieldColor(binding.fontHLightColor));
                dialog.setPositiveButton(android.R.string.ok, new ColorApplyListener(binding, dialog, 4));
                dialog.show();
                return;
            }
            case 2: {
                Context context = (Context) this.target;
                CustomShelfDialogBinding binding = (CustomShelfDialogBinding) this.binding;
                ColorChooserDialog dialog = new ColorChooserDialog(context, fieldColor(binding.fontLightColor));
                dialog.setPositiveButton(android.R.string.ok, new ColorApplyListener(binding, dialog, 2));
                dialog.show();
                return;
            }
            case 3: {
                Context context = (Context) this.target;
                CustomShelfDialogBinding binding = (CustomShelfDialogBinding) this.binding;
                ColorChooserDialog dialog = new ColorChooserDialog(context, fieldColor(binding.fontOnSurfaceColor));
                dialog.setPositiveButton(android.R.string.ok, new ColorApplyListener(binding, dialog, 5));
                dialog.show();
                return;
            }
            case 4: {
                Context context = (Context) this.target;
                CustomShelfDialogBinding binding = (CustomShelfDialogBinding) this.binding;
                ColorChooserDialog dialog = new ColorChooserDialog(context, fieldColor(binding.newUserFontColor));
                dialog.setPositiveButton(android.R.string.ok, new ColorApplyListener(binding, dialog, 3));
                dialog.show();
                return;
            }
            case 5: {
                Context context = (Context) this.target;
                CustomShelfDialogBinding binding = (CustomShelfDialogBinding) this.binding;
                ColorChooserDialog dialog = new ColorChooserDialog(context, fieldColor(binding.surfaceIconColor));
                dialog.setPositiveButton(android.R.string.ok, new ColorApplyListener(binding, dialog, 0));
                dialog.show();
                return;
            }
            default: {
                EditText editText = (EditText) this.target;
                AlertDialog.Builder builder = (AlertDialog.Builder) this.binding;
                // Focus is requested first because the input method shows only for the view that
                // currently has focus.
                editText.requestFocus();
                // The InputMethodManager is taken from the builder's context. A null result skips
                // the keyboard request without error.
                InputMethodManager systemService = builder.getContext().getSystemService(InputMethodManager.class);
                if (systemService != null) {
                    systemService.showSoftInput(editText, 0);
                }
                return;
            }
        }
    }
}
