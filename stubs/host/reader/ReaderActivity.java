// Stand-in for the reader app that the module hooks (the app itself is not available here): its main activity with
// the tab bar. Its own methods that the module hooks are called through XposedBridge.invokeHooked, as the hooked
// runtime would call them.
package host.reader;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.robv.android.xposed.XposedBridge;

public class ReaderActivity extends Activity {
    /** The placeholders of the two tab labels that the module looks for. */
    public static final String[] TAB_LABELS = {"s41747918508958", "s41795163149214"};

    public TabBar tabBar;
    private ReaderColors themeColors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabs = new LinearLayout(this);
        root.addView(tabs);
        tabBar = new TabBar();
        for (String label : TAB_LABELS) {
            TextView tab = new TextView(this);
            tab.setText(label);
            tab.setPadding(24, 24, 24, 24);
            tabs.addView(tab);
            tabBar.s41674904064926.put(label, tab);
        }
        setContentView(root);
        try {
            XposedBridge.invokeHooked(ReaderActivity.class.getDeclaredMethod("bindTabs", TabBar.class), this, tabBar);
            themeColors = (ReaderColors) XposedBridge.invokeHooked(ReaderColors.class.getDeclaredMethod("defaults"), null);
            ReaderColors colors = (ReaderColors) XposedBridge.invokeHooked(ReaderActivity.class.getDeclaredMethod("currentColors"), this);
            for (TextView tab : tabBar.s41674904064926.values()) {
                tab.setTextColor(colors.fontColor);
            }
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    /** The colours the reader draws with: its theme's, set up from the defaults when it starts. */
    public ReaderColors currentColors() {
        return themeColors;
    }

    /** Binds the tab bar; the module hooks this to put its long-press listeners on two tabs. */
    public void bindTabs(TabBar bar) {
    }
}
