/*
 * A TextWatcher that acts only after text changes. It runs update calls on a TextInputLayout with
 * the new text, and it tracks the EditText's line count so the minimum height is reset when lines
 * are removed.
 */
package length;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;



public final class LineCountWatcher implements TextWatcher {
    public final EditText editText;
    public final TextInputLayout layout;
    public int lastLineCount;

    public LineCountWatcher(TextInputLayout layout, EditText editText) {
        this.layout = layout;
        this.editText = editText;
        // Seeded with the current count so the first edit is compared against the field as it was
        // when the watcher was created.
        this.lastLineCount = editText.getLineCount();
    }

    @Override
    // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        TextInputLayout textInputLayout = this.layout;
        textInputLayout.new__3(!textInputLayout.CON, false);
        // for__3 and null__3 each run only when the layout's matching flag is set.
        if (textInputLayout.implements__3) {
            textInputLayout.for__3(s);
        }
        if (textInputLayout.null__3) {
            textInputLayout.null__3(s);
        }
        int lineCount = this.editText.getLineCount();
        int previousLineCount = this.lastLineCount;
        if (lineCount != previousLineCount) {
            // Only a drop in line count, such as going from 4 lines to 3, resets the minimum
            // height to the layout's con value. The setter is skipped when the height already
            // matches, and a growth in lines only updates the stored count.
            if (lineCount < previousLineCount) {
                if (this.editText.getMinimumHeight() != this.layout.con) {
                    this.editText.setMinimumHeight(this.layout.con);
                }
            }
            this.lastLineCount = lineCount;
        }
    }
}
