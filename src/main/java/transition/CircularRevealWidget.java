/*
 * Contract for a view whose circular reveal can be driven: reveal geometry, scrim color, overlay
 * drawable, and building or destroying a cache.
 */
package transition;

import android.graphics.drawable.Drawable;

public interface CircularRevealWidget {
    void buildCircularRevealCache();

    void destroyCircularRevealCache();

    int getCircularRevealScrimColor();

    RevealInfo getRevealInfo();

    void setCircularRevealOverlayDrawable(Drawable drawable);

    void setCircularRevealScrimColor(int i);

    void setRevealInfo(RevealInfo revealInfo);
}
