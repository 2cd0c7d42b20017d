/*
 * Shows text on one line and in upper case by running the single-line transformation first and
 * then upper-casing its result.
 */
package app.widget;

import android.text.method.SingleLineTransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformationMethod extends SingleLineTransformationMethod {
    public Locale locale;

    @Override
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        CharSequence transformation = super.getTransformation(charSequence, view);
        if (transformation != null) {
            // Upper-casing goes through toString, so any spans in the text are dropped.
            return transformation.toString().toUpperCase(this.locale);
        }
        return null;
    }
}
