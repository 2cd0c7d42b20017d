package cn.melberia.qdds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;

import host.reader.ReaderActivity;

/** The reader with the module loaded and its main activity resumed, as a user sees it. */
public final class ReaderScreen {
    public final ReaderActivity activity;

    private ReaderScreen(ReaderActivity activity) {
        this.activity = activity;
    }

    public static ReaderScreen open() throws Throwable {
        FrameworkHost.reset();
        FrameworkHost.startReader();
        return new ReaderScreen(Robolectric.buildActivity(ReaderActivity.class).setup().get());
    }

    /** Long-presses the tab with that index among the two the module looks for. */
    public boolean longPressTab(int index) {
        TextView tab = activity.tabBar.s41674904064926.get(ReaderActivity.TAB_LABELS[index]);
        boolean handled = tab.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    public <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
