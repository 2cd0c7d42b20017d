/*
 * Declares four shared fit-mode constants on an abstract holder class. Each constant is an
 * assert__2 built from its own integer code, and the class adds nothing beyond these static
 * fields.
 */
package File;

public abstract class FitMode {
   public static final com.google.android.material.transition.assert__2 FIT_AUTO = new com.google.android.material.transition.assert__2(0);
   public static final com.google.android.material.transition.assert__2 FIT_WIDTH = new com.google.android.material.transition.assert__2(1);
   public static final com.google.android.material.transition.assert__2 FIT_HEIGHT = new com.google.android.material.transition.assert__2(4);
   public static final com.google.android.material.transition.assert__2 FIT_STRETCH = new com.google.android.material.transition.assert__2(5);
}
