/*
 * Mutable holder of a center point and a radius. The copy constructor duplicates another instance,
 * and the no-argument constructor leaves all three fields at zero.
 */
package transition;

public final class RevealInfo {
    public float centerX;
    public float centerY;
    public float radius;

    public RevealInfo(float centerX, float centerY, float radius) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
    }

    public RevealInfo(RevealInfo revealInfo) {
        this(revealInfo.centerX, revealInfo.centerY, revealInfo.radius);
    }

    public RevealInfo() {
    }
}
