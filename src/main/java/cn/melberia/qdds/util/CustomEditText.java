package cn.melberia.qdds.util;

import android.content.Context;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * An input field for the module's dialogs: a view that holds an EditText.
 */
public class CustomEditText extends FrameLayout {
    private final EditText editText;

    public CustomEditText(Context context) {
        super(context);
        editText = new EditText(context);
        addView(editText);
    }

    public EditText getEditText() {
        return editText;
    }
}
