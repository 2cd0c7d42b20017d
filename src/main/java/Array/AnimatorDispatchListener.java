/*
 * Routes animator callbacks to one target object, picking the behavior by an integer mode fixed at
 * construction and casting target to the type that mode expects. Modes 0 through 6 each expect a
 * specific target type. On end, any other mode is treated as a SideSheetBehavior. Start, end and
 * cancel all read the same mode and target, so a listener built for one target type must only be
 * attached to animations meant to drive that target.
 */
package Array;

import transition.RevealCacheWidget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import motion.MotionHost;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnimatorDispatchListener extends AnimatorListenerAdapter {
    /**
     * Decides which cast is applied to target; a mismatched pair throws ClassCastException at the
     * first callback that handles that mode.
     */
    public final int mode;
    public final Object target;

    public AnimatorDispatchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Only modes 5 and 6 react to cancel; the rest fall through to the empty adapter method.
        switch (mode) {
            case 5:
                ((MotionHost) target).onCancel();
                return;
            case 6:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) target;
                // Mode 6 resets the same two fields on cancel and on end, so the layout ends in
                // the same state however the animation stops.
                actionBarOverlayLayout.return__3 = null;
                actionBarOverlayLayout.instanceof__3 = false;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        androidx.vectordrawable.graphics.drawable.assert__2 animatedDrawable;
        switch (mode) {
            case 0:
                ExpandableTransformationBehavior.package__3((ExpandableTransformationBehavior) target);
                return;
            case 1:
                animatedDrawable = (androidx.vectordrawable.graphics.drawable.assert__2) target;
                // The listener list is copied before iterating, so a callback that adds or removes
                // entries does not disturb this loop.
                Iterator it = new ArrayList(animatedDrawable.finally__2).iterator();
                while (it.hasNext()) {
                    ((com.google.android.material.checkbox.assert__2) it.next()).assert__3(animatedDrawable);
                }
                return;
            case 2:
                HideBottomViewOnScrollBehavior.null__3((HideBottomViewOnScrollBehavior) target);
                return;
            case 3:
                ((RevealCacheWidget) target).destroyRevealCache();
                return;
            case 4:
                ((androidx.transition.case__2) target).final__3();
                // Detaching after the first end means a restart of the same animator no longer
                // calls final__3.
                animator.removeListener(this);
                return;
            case 5:
                ((MotionHost) target).onEnd();
                return;
            case 6:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) target;
                actionBarOverlayLayout.return__3 = null;
                actionBarOverlayLayout.instanceof__3 = false;
                return;
            // Every mode outside 0 to 6 lands here and must carry a SideSheetBehavior target.
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) target;
                sideSheetBehavior.static__3(5);
                // The layout request is skipped when package__3 returns null or its get() returns
                // null.
                if (SideSheetBehavior.package__3(sideSheetBehavior) != null && SideSheetBehavior.package__3(sideSheetBehavior).get() != null) {
                    ((View) SideSheetBehavior.package__3(sideSheetBehavior).get()).requestLayout();
                    return;
                }
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        androidx.vectordrawable.graphics.drawable.assert__2 animatedDrawable;
        // Start matters only for modes 1, 3 and 5, pairing with their end work; mode 3 builds the
        // reveal cache here and destroys it on end.
        switch (mode) {
            case 1:
                animatedDrawable = (androidx.vectordrawable.graphics.drawable.assert__2) target;
                Iterator it = new ArrayList(animatedDrawable.finally__2).iterator();
                while (it.hasNext()) {
                    ((com.google.android.material.checkbox.assert__2) it.next()).break__3(animatedDrawable);
                }
                return;
            case 3:
                ((RevealCacheWidget) target).buildRevealCache();
                return;
            case 5:
                ((MotionHost) target).onStart();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    /**
     * Ignores the view argument and fixes the mode at 5, so the host receives start, end and
     * cancel calls.
     */
    public AnimatorDispatchListener(MotionHost host, View view) {
        this.mode = 5;
        this.target = host;
    }
}
