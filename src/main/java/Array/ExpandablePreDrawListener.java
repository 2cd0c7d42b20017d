/*
 * One-shot pre-draw hook that, on the next frame, reapplies an expandable behavior's state to a
 * floating action button, but only if the behavior is still in the state captured when the hook
 * was created.
 */
package Array;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import sheet.TaggedMarker;

public final class ExpandablePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final int expandedState;
    public final View anchorView;
    public final TaggedMarker expandableView;

    public ExpandablePreDrawListener(ExpandableBehavior expandableBehavior, View view, int expandedState, TaggedMarker taggedMarker) {
        this.behavior = expandableBehavior;
        this.anchorView = view;
        this.expandedState = expandedState;
        this.expandableView = taggedMarker;
    }

    @Override
    public final boolean onPreDraw() {
        // Removing itself first makes this run once, even when the branch below is skipped.
        this.anchorView.getViewTreeObserver().removeOnPreDrawListener(this);
        // If enum__3 changed since construction, the pending update is dropped.
        if (behavior.enum__3 == this.expandedState) {
            TaggedMarker taggedMarker = this.expandableView;
            // expandableView is cast to both View and FloatingActionButton, so it must be a
            // FloatingActionButton.
            behavior.null__3((View) taggedMarker, this.anchorView, ((FloatingActionButton) taggedMarker).continue__3(), false);
        }
        // Returning false cancels this draw pass so the next frame reflects the update.
        return false;
    }
}
