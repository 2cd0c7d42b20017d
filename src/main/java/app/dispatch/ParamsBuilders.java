/*
 * Static helpers that create a PrecomputedText.Params.Builder from a TextPaint and call build on
 * an existing builder.
 */
package app.dispatch;

import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class ParamsBuilders {

	public static PrecomputedText.Params.Builder newParamsBuilder(
			TextPaint paint) {
		return new PrecomputedText.Params.Builder(paint);
	}

	public static void buildParams(PrecomputedText.Params.Builder builder) {
		builder.build();
	}

}
