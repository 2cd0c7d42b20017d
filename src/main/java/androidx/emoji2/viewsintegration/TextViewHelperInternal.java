package androidx.emoji2.viewsintegration;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import emoji.EmojiInputFilter;

import util.DensityUtil;

public final class TextViewHelperInternal extends DensityUtil {

    public final TextView textView;
    public final EmojiInputFilter emojiInputFilter;
    public boolean enabled;

    public TextViewHelperInternal(TextView textView) {
        this.textView = textView;
        // Emoji support starts enabled; aUX changes the flag and reapplies the transformation and
        // the filters.
        this.enabled = true;
        this.emojiInputFilter = new EmojiInputFilter(textView);
    }

    @Override
    public final void AuX(boolean z) {
        if (z) {
            TextView textView = this.textView;
            textView.setTransformationMethod(Nul(textView.getTransformationMethod()));
        }
    }

    // Wraps the method for emoji rendering when enabled, otherwise unwraps it.
    @Override
    public final TransformationMethod Nul(TransformationMethod transformationMethod) {
        if (this.enabled) {
            // Password methods stay unwrapped, and an already wrapped method is never wrapped
            // twice.
            if ((transformationMethod instanceof EmojiTransformationMethod) || (transformationMethod instanceof PasswordTransformationMethod)) {
                return transformationMethod;
            }
            return new EmojiTransformationMethod(transformationMethod);
        } else if (transformationMethod instanceof EmojiTransformationMethod) {
            return ((EmojiTransformationMethod) transformationMethod).getOriginalTransformationMethod();
        } else {
            return transformationMethod;
        }
    }

    @Override
    public final void aUX(boolean z) {
        this.enabled = z;
        TextView textView = this.textView;
        textView.setTransformationMethod(Nul(textView.getTransformationMethod()));
        textView.setFilters(protected__3(textView.getFilters()));
    }

    // Adds the emoji input filter when enabled, otherwise strips every emoji input filter.
    @Override
    public final InputFilter[] protected__3(InputFilter[] inputFilterArr) {
        if (!this.enabled) {
            // Collects the indices of the filters to drop; the capacity of 1 is only a starting
            // size.
            SparseArray sparseArray = new SparseArray(1);
            for (int i = 0; i < inputFilterArr.length; i++) {
                InputFilter inputFilter = inputFilterArr[i];
                if (inputFilter instanceof EmojiInputFilter) {
                    sparseArray.put(i, inputFilter);
                }
            }
            // With nothing to strip, the same array comes back unchanged.
            if (sparseArray.size() == 0) {
                return inputFilterArr;
            }
            int length = inputFilterArr.length;
            // For example, 4 filters of which 2 are emoji filters give a 2-slot array, with order
            // kept.
            InputFilter[] inputFilterArr2 = new InputFilter[(inputFilterArr.length - sparseArray.size())];
            int i2 = 0;
            for (int i3 = 0; i3 < length; i3++) {
                if (sparseArray.indexOfKey(i3) < 0) {
                    inputFilterArr2[i2] = inputFilterArr[i3];
                    i2++;
                }
            }
            return inputFilterArr2;
        }
        int length2 = inputFilterArr.length;
        for (int i4 = 0; i4 < length2; i4++) {
            // This is an identity check, so another EmojiInputFilter does not stop ours being
            // added, while removal strips every one.
            if (inputFilterArr[i4] == this.emojiInputFilter) {
                return inputFilterArr;
            }
        }
        InputFilter[] inputFilterArr3 = new InputFilter[(inputFilterArr.length + 1)];
        System.arraycopy(inputFilterArr, 0, inputFilterArr3, 0, length2);
        // Our filter is appended after any filters already present.
        inputFilterArr3[length2] = this.emojiInputFilter;
        return inputFilterArr3;
    }

    @Override
    public final boolean synchronized__3() {
        return this.enabled;
    }
}
