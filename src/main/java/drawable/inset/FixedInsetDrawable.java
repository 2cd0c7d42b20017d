/*
 * An InsetDrawable that reports no padding and a minimum width and height of -1. The superclass
 * still applies the four insets given to the constructor.
 */
package drawable.inset;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public final class FixedInsetDrawable extends InsetDrawable {

    /**
     * Returning false tells the framework the drawable adds no padding, and the Rect argument is
     * left untouched.
     */
    @Override
    public final boolean getPadding(Rect padding) {
        return false;
    }

    @Override
    public final int getMinimumHeight() {
        return -1;
    }

    @Override
    public final int getMinimumWidth() {
        return -1;
    }

    public FixedInsetDrawable(Drawable drawable, int left, int top, int right, int bottom) {
        super(drawable, left, top, right, bottom);
    }
}
