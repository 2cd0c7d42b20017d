/*
 * Interpolates each RevealInfo field linearly as start*(1-fraction)+end*fraction, so a radius
 * going from 0 to 100 at fraction 0.25 gives 25. Every call overwrites and returns the same
 * reusablePoint, so a caller that keeps a result must copy it first.
 */
package transition;

import android.animation.TypeEvaluator;

public final class RevealInfoEvaluator implements TypeEvaluator {
    public static final RevealInfoEvaluator INSTANCE = new RevealInfoEvaluator();
    public final RevealInfo reusablePoint = new RevealInfo();

    @Override
    public final Object evaluate(float fraction, Object startObject, Object endObject) {
        RevealInfo startValue = (RevealInfo) startObject;
        RevealInfo endValue = (RevealInfo) endObject;
        float remaining = 1.0f - fraction;
        this.reusablePoint.centerX = (startValue.centerX * remaining) + (fraction * endValue.centerX);
        this.reusablePoint.centerY = (startValue.centerY * remaining) + (endValue.centerY * fraction);
        this.reusablePoint.radius = (startValue.radius * remaining) + (endValue.radius * fraction);
        return this.reusablePoint;
    }
}
