package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds the views of an inflated layout for its binding.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    /** The view with that id among the root's descendants, or null. */
    public static View findView(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
