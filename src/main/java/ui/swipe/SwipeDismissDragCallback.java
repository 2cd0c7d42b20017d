/*
 * Swipe-to-dismiss drag callback: it captures a child for one pointer, limits it to horizontal
 * movement bounded by the behavior's finally__2 mode and the layout direction, and fades it with
 * distance. On release it targets either startLeft or one full width away and settles there.
 * onViewCaptured records startLeft, which clamping, fading and release all read.
 */
package ui.swipe;

import settle.SwipeSettleRunnable;

import android.view.View;
import android.view.ViewParent;

import drag.DensityUtil;

import com.google.android.material.behavior.SwipeDismissBehavior;



public final class SwipeDismissDragCallback extends DensityUtil {
   /**
    * Pointer driving the drag; -1 means none.
    */
   public int activePointerId;
   public final SwipeDismissBehavior behavior;
   public int startLeft;

   public SwipeDismissDragCallback(SwipeDismissBehavior behavior) {
      this.behavior = behavior;
      this.activePointerId = -1;
   }

   @Override
   public final boolean tryCaptureView(View view, int pointerId) {
      // Refused while another pointer owns the drag, or when behavior.null__3 rejects the view.
      return (this.activePointerId == -1 || this.activePointerId == pointerId) && this.behavior.null__3(view);
   }

   @Override
   public final int getViewHorizontalDragRange(View child) {
      return child.getWidth();
   }

   @Override
   public final int clampViewPositionHorizontal(View child, int left) {
      int layoutDirection = child.getLayoutDirection();
      int minLeft;
      int maxLeft;
      // Mode 0 allows rightward movement in left-to-right layout and leftward movement in RTL,
      // mode 1 the reverse, and any other value both. Example: startLeft 0, width 200, mode 0 and
      // LTR clamp left to 0..200.
      if (this.behavior.finally__2 == 0) {
         if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            minLeft = this.startLeft - child.getWidth();
            maxLeft = this.startLeft;
         } else {
            minLeft = this.startLeft;
            maxLeft = minLeft + child.getWidth();
         }
      } else if (this.behavior.finally__2 == 1) {
         if (layoutDirection != View.LAYOUT_DIRECTION_RTL) {
            minLeft = this.startLeft - child.getWidth();
            maxLeft = this.startLeft;
         } else {
            minLeft = this.startLeft;
            maxLeft = minLeft + child.getWidth();
         }
      } else {
         minLeft = this.startLeft - child.getWidth();
         maxLeft = this.startLeft + child.getWidth();
      }

      return Math.min(Math.max(minLeft, left), maxLeft);
   }

   @Override
   public final int clampViewPositionVertical(View child, int top) {
      return child.getTop();
   }

   @Override
   public final void onViewCaptured(View capturedChild, int activePointerId) {
      this.activePointerId = activePointerId;
      this.startLeft = capturedChild.getLeft();
      ViewParent parent = capturedChild.getParent();
      if (parent != null) {
         // final__3 is true only while the parent is told to stop intercepting touches.
         this.behavior.final__3 = true;
         parent.requestDisallowInterceptTouchEvent(true);
         this.behavior.final__3 = false;
      }

   }

   @Override
   public final void onViewDragStateChanged(int state) {
      if (this.behavior.extends__3 != null) {
         this.behavior.extends__3.break__3(state);
      }

   }

   @Override
   public final void onViewPositionChanged(View child, int left, int top) {
      // Alpha stays 1 up to for__3 of the width moved, reaches 0 at goto__3, and falls linearly
      // between them. Example: width 200, fractions 0.1 and 0.6, moved 70 gives 1 -
      // (70-20)/(120-20) = 0.5.
      float startAlphaDistance = (float)child.getWidth() * this.behavior.for__3;
      float endAlphaDistance = (float)child.getWidth() * this.behavior.goto__3;
      float distance = (float)Math.abs(left - this.startLeft);
      float alpha;
      if (distance <= startAlphaDistance) {
         alpha = 1.0F;
      } else if (distance >= endAlphaDistance) {
         alpha = 0.0F;
      } else {
         alpha = Math.min(Math.max(0.0F, 1.0F - (distance - startAlphaDistance) / (endAlphaDistance - startAlphaDistance)), 1.0F);
      }

      child.setAlpha(alpha);
   }

   @Override
   public final void onViewReleased(View child, float xveloc, float yveloc) {
      this.activePointerId = -1;
      int childWidth = child.getWidth();
      boolean dismiss = false;
      int targetLeft;
      label120: {
         // A fling dismisses only if its sign points to a side the mode allows, as in clamping.
         if (xveloc != 0.0F) {
            int layoutDirection = child.getLayoutDirection();
            int swipeDirection = this.behavior.finally__2;
            // Snap back unless the fling points in a direction the behavior allows.
            if (swipeDirection != 2
                    && (swipeDirection == 0
                        ? (layoutDirection == View.LAYOUT_DIRECTION_RTL ? !(xveloc < 0.0F) : !(xveloc > 0.0F))
                        : swipeDirection != 1 || (layoutDirection == View.LAYOUT_DIRECTION_RTL ? !(xveloc > 0.0F) : !(xveloc < 0.0F)))) {
               targetLeft = this.startLeft;
               break label120;
            }
         } else {
            // Without a fling, a drag of at least half the width dismisses: width 200 gives
            // halfWidth 100, so an offset of -120 dismisses and -80 snaps back.
            int offset = child.getLeft() - this.startLeft;
            int halfWidth = Math.round((float)child.getWidth() * 0.5F);
            if (Math.abs(offset) < halfWidth) {
               targetLeft = this.startLeft;
               break label120;
            }
         }

         // Leftward flings, and slow drags ending left of startLeft, target one width to the left;
         // all others target one width to the right.
         if (xveloc < 0.0F) {
            targetLeft = this.startLeft - childWidth;
         } else if (child.getLeft() >= this.startLeft) {
            targetLeft = this.startLeft + childWidth;
         } else {
            targetLeft = this.startLeft - childWidth;
         }
         dismiss = true;
      }

      // If enum__3.for__3 accepts the target, settling continues in a SwipeSettleRunnable posted
      // for the next animation frame, carrying the dismiss flag.
      if (this.behavior.enum__3.for__3(targetLeft, child.getTop())) {
         SwipeSettleRunnable settleRunnable = new SwipeSettleRunnable(this.behavior, child, dismiss);
         child.postOnAnimation(settleRunnable);
         return;
      }

      // Otherwise a dismissal is reported right away through extends__3, if set.
      if (dismiss && this.behavior.extends__3 != null) {
         this.behavior.extends__3.assert__3(child);
      }
   }
}
