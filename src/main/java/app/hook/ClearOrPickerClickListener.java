package app.hook;

import android.view.View;
import android.widget.EditText;

import StringTable.StringDecoder;

/**
 * Kind 0 resets an EditText to a decoded string; it is the only kind in this program.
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
        }
    }
}
