/*
 * Shows an overlay in place of real views for the length of a container transform. On start,
 * overlayView is added to startView's overlay and both fade views are made invisible. On end, the
 * listener is handed back to the transform, both views return to full opacity and the overlay is
 * removed. Pause, resume and cancel do nothing, so a transition that is cancelled without an end
 * callback leaves the overlay attached and the views hidden.
 */
package File;

import android.view.View;

import compat.TransitionListener;

import com.google.android.material.transition.MaterialContainerTransform;

public final class OverlayFadeListener implements TransitionListener {
   public final MaterialContainerTransform containerTransform;
   public final View startView;
   public final com.google.android.material.transition.case__2 overlayView;
   public final View fadeView;
   public final View secondFadeView;

   public OverlayFadeListener(MaterialContainerTransform containerTransform, View startView, com.google.android.material.transition.case__2 overlayView, View fadeView, View secondFadeView) {
      this.containerTransform = containerTransform;
      this.startView = startView;
      this.overlayView = overlayView;
      this.fadeView = fadeView;
      this.secondFadeView = secondFadeView;
   }

   @Override
   public final void onTransitionPause() {
   }

   @Override
   public final void onTransitionStart(androidx.transition.case__2 transition) {
      this.startView.getOverlay().add(this.overlayView);
      this.fadeView.setAlpha(0.0F);
      this.secondFadeView.setAlpha(0.0F);
   }

   @Override
   public final void onTransitionEnd(androidx.transition.case__2 transition) {
      // This listener is passed to the transform's protected__3 before any view is restored.
      this.containerTransform.protected__3(this);
      this.fadeView.setAlpha(1.0F);
      this.secondFadeView.setAlpha(1.0F);
      this.startView.getOverlay().remove(this.overlayView);
   }

   @Override
   public final void onTransitionCancel(androidx.transition.case__2 transition) {
   }

   @Override
   public final void onTransitionResume() {
   }
}
