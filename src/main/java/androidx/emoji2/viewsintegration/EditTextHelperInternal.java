package androidx.emoji2.viewsintegration;

import android.widget.EditText;

import emoji.EmojiTextWatcher;

public final class EditTextHelperInternal {

    public final EditText editText;
    public final EmojiTextWatcher textWatcher;

    public EditTextHelperInternal(EditText editText) {
        this.editText = editText;
        this.textWatcher = new EmojiTextWatcher(editText);
        // Each new instance adds another watcher, so two instances on one EditText register two.
        editText.addTextChangedListener(this.textWatcher);
        editText.setEditableFactory(EmojiEditableFactory.getInstance());
    }
}
