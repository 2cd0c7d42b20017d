package app.longclick;

import android.widget.TextView;

/**
 * Opens the module's screens from the reader's tabs.
 */
public final class LongClickHost {
    /** Returns whether the long press opened a screen. */
    public boolean onTabLongClick(TextView tab, int index) {
        return false;
    }
}
