package androidx.emoji2.viewsintegration;

import android.widget.EditText;

import emoji.EmojiTextWatcher;

public final class assert__2 {

    public final EditText assert__3;
    public final EmojiTextWatcher break__3;

    public assert__2(EditText editText) {
        this.assert__3 = editText;
        this.break__3 = new EmojiTextWatcher(editText);
        // Each new instance adds another watcher, so two instances on one EditText register two.
        editText.addTextChangedListener(this.break__3);
        editText.setEditableFactory(EmojiEditableFactory.getInstance());
    }
}
