package Array;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Fading in makes fromView visible and hides toView at the start. Fading out hides fromView and
 * shows toView at the end. Each direction does nothing at its other end.
 */
public final class FadeVisibilityListener extends AnimatorListenerAdapter {
    public final View fromView;
    public final boolean fadingIn;
    public final View toView;

    public FadeVisibilityListener(boolean z, View view, View view2) {
        this.fadingIn = z;
        this.fromView = view;
        this.toView = view2;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.fadingIn) {
            this.fromView.setVisibility(4);
            View view = this.toView;
            // Resets alpha to 1 so toView is not left transparent after a fade.
            view.setAlpha(1.0f);
            view.setVisibility(0);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (this.fadingIn) {
            this.fromView.setVisibility(0);
            View view = this.toView;
            view.setAlpha(0.0f);
            view.setVisibility(4);
        }
    }
}
