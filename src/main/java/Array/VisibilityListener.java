package Array;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows the view before a show animation starts and hides it only after a hide ends, so it stays
 * visible while animating. INVISIBLE keeps the layout space.
 */
public final class VisibilityListener extends AnimatorListenerAdapter {
    public final boolean visible;
    public final View view;

    public VisibilityListener(View view, boolean visible) {
        this.visible = visible;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.visible) {
            this.view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (this.visible) {
            this.view.setVisibility(View.VISIBLE);
        }
    }
}
