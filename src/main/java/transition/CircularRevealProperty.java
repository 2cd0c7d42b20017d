/*
 * Exposes a CircularRevealWidget's RevealInfo as an animatable Property. Both get and set cast the
 * target to CircularRevealWidget, so any other target throws ClassCastException.
 */
package transition;

import android.util.Property;

public final class CircularRevealProperty extends Property {
    /**
     * Shared instance, typed as RevealInfo, for animators to use.
     */
    public static final CircularRevealProperty CIRCULAR_REVEAL = new CircularRevealProperty(RevealInfo.class, "circularReveal");

    public CircularRevealProperty(Class type, String name) {
        super(type, name);
    }

    @Override
    public final Object get(Object circularRevealWidget) {
        return ((CircularRevealWidget) circularRevealWidget).getRevealInfo();
    }

    @Override
    public final void set(Object circularRevealWidget, Object revealInfo) {
        ((CircularRevealWidget) circularRevealWidget).setRevealInfo((RevealInfo) revealInfo);
    }
}
