/*
 * Swaps visibility between two views around an animation. With fadingIn set, at start fromView is
 * shown and toView is hidden at zero alpha. Otherwise, at end fromView is hidden and toView is
 * restored to full alpha and shown.
 */
package Array;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FadeVisibilityListener extends AnimatorListenerAdapter {
    public final View fromView;
    public final boolean fadingIn;
    public final View toView;

    public FadeVisibilityListener(boolean fadingIn, View fromView, View toView) {
        this.fadingIn = fadingIn;
        this.fromView = fromView;
        this.toView = toView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.fadingIn) {
            this.fromView.setVisibility(View.INVISIBLE);
            this.toView.setAlpha(1.0f);
            this.toView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (this.fadingIn) {
            this.fromView.setVisibility(View.VISIBLE);
            this.toView.setAlpha(0.0f);
            this.toView.setVisibility(View.INVISIBLE);
        }
    }
}
