/*
 * Exposes a CircularRevealWidget's scrim color as an animatable Property of boxed Integer values.
 * get boxes the int with Integer.valueOf, and both methods cast the target to
 * CircularRevealWidget.
 */
package transition;

import android.util.Property;

public final class CircularRevealScrimColorProperty extends Property {
    public static final CircularRevealScrimColorProperty SCRIM_COLOR = new CircularRevealScrimColorProperty(Integer.class, "circularRevealScrimColor");

    public CircularRevealScrimColorProperty(Class type, String name) {
        super(type, name);
    }

    @Override
    public final Object get(Object circularRevealWidget) {
        return Integer.valueOf(((CircularRevealWidget) circularRevealWidget).getCircularRevealScrimColor());
    }

    /**
     * Unboxes the value, so a null or non-Integer value throws.
     */
    @Override
    public final void set(Object circularRevealWidget, Object num) {
        ((CircularRevealWidget) circularRevealWidget).setCircularRevealScrimColor(((Integer) num).intValue());
    }
}
