package app.hook;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.datepicker.MaterialDatePicker;

import StringTable.StringDecoder;

/**
 * Kind 0 resets an EditText to a decoded string. Every other kind switches a MaterialDatePicker
 * between its two input modes.
 */
public final class ClearOrPickerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClearOrPickerClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ((EditText) target).setText(StringDecoder.decode(-87227327206302L));
                return;
            }
            default: {
                MaterialDatePicker picker = (MaterialDatePicker) target;
                // Confirm is enabled only if the current selection is already complete, and this
                // is checked before the mode changes.
                picker.confirmButton.setEnabled(picker.getDateSelector().isSelectionComplete());
                picker.headerToggleButton.toggle();
                // Flips between mode 0 and mode 1. The content description and the fragment are
                // updated after this so they follow the new mode.
                picker.inputMode = (picker.inputMode == 1) ? 0 : 1;
                picker.updateToggleContentDescription(picker.headerToggleButton);
                picker.startPickerFragment();
                return;
            }
        }
    }
}
