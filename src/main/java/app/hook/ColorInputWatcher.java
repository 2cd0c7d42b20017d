/*
 * A TextWatcher that acts only in onTextChanged and routes each edit by kind. Kind 0 parses the
 * text as a hex colour and pushes it into a ColorChooserDialog. Any other kind passes the trimmed
 * text to a SettingsFragment as a preference filter. The target's type must fit the kind, or the
 * cast throws ClassCastException on the first edit.
 */
package app.hook;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import StringTable.StringDecoder;
import kotlin.text.StringsKt;

public final class ColorInputWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public ColorInputWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        switch (kind) {
            case 0: {
                ColorChooserDialog target = (ColorChooserDialog) this.target;
                String s = sequence.toString();
                int color = Color.BLACK;
                try {
                    // A '#' is prepended, so the field is expected to hold bare hex digits. For
                    // example, "FF0000" becomes #FF0000, which is opaque red. Six or eight digits
                    // parse, while anything else, such as "F00" or empty text, throws, and the
                    // black default is kept.
                    color = Color.parseColor("#" + s);
                } catch (IllegalArgumentException ignored) {
                    // invalid input keeps the black fallback
                }
                target.setColor(color);
                return;
            }
            default: {
                SettingsFragment target = (SettingsFragment) this.target;
                // A null sequence falls back to a decoded string. Otherwise, leading and trailing
                // whitespace is removed before filtering.
                target.filterPreferences(sequence == null ? StringDecoder.decode(-87918816940958L)
                        : StringsKt.trim(sequence.toString()).toString());
                return;
            }
        }
    }
}
