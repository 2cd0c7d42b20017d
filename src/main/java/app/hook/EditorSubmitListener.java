/*
 * Applies a search filter when the keyboard's search action fires: the field's text, trimmed of
 * outer whitespace, goes to SettingsFragment.filterPreferences. Returning true marks the action as
 * consumed, while any other action returns false so default handling proceeds.
 */
package app.hook;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import kotlin.text.StringsKt;

public final class EditorSubmitListener implements TextView.OnEditorActionListener {
    public final SettingsFragment handler;

    public EditorSubmitListener(SettingsFragment handler) {
        this.handler = handler;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String s = StringsKt.trim(view.getText().toString()).toString();
            handler.filterPreferences(s);
            return true;
        }
        return false;
    }
}
