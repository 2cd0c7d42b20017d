package app.longclick;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import app.hook.ClearOrPickerClickListener;
import app.hook.ColorInputWatcher;
import app.hook.EditorSubmitListener;
import app.hook.SettingsFragment;
import app.hook.ShelfColorDialog;

import cn.melberia.qdds.HookEntry;
import cn.melberia.qdds.R;
import cn.melberia.qdds.databinding.SearchBarBinding;

/**
 * Opens the module's screens in the reader's top activity when one of its two tabs is long-pressed: the settings
 * page for the first tab, the shelf colour dialog for the second.
 */
public final class LongClickHost {
    /** Returns whether the long press opened a screen. */
    public boolean onTabLongClick(TextView tab, int index) {
        WeakReference<Activity> top = HookEntry.topActivity;
        Activity activity = top == null ? null : top.get();
        if (activity == null) {
            return false;
        }
        if (index == 0) {
            showSettings(activity);
        } else {
            new ShelfColorDialog(activity).show();
        }
        return true;
    }

    /** The search bar above the settings fragment, laid over the activity's content. */
    public static SettingsFragment showSettings(Activity activity) {
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(0xFFFFFFFF);
        page.setClickable(true);
        View bar = activity.getLayoutInflater().inflate(R.layout.search_bar, page, false);
        SearchBarBinding binding = new SearchBarBinding();
        binding.contentLayout = bar.findViewById(R.id.contentLayout);
        binding.search = bar.findViewById(R.id.search);
        binding.clear = bar.findViewById(R.id.clear);
        page.addView(bar);
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        page.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(page,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        SettingsFragment fragment = new SettingsFragment();
        activity.getFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        binding.search.addTextChangedListener(new ColorInputWatcher(fragment, 1));
        binding.search.setOnEditorActionListener(new EditorSubmitListener(fragment));
        binding.clear.setOnClickListener(new ClearOrPickerClickListener(binding.search, 0));
        return fragment;
    }
}
