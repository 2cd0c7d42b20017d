package app.longclick;

import android.view.View;
import android.widget.TextView;

/**
 * Set by HookCallback on the two reader tabs it finds; index tells the host which tab was long-pressed.
 */
public final class LongClickListener implements View.OnLongClickListener {
    public final LongClickHost host;
    public final TextView tab;
    public final int index;

    public LongClickListener(LongClickHost host, TextView tab, int index) {
        this.host = host;
        this.tab = tab;
        this.index = index;
    }

    @Override
    public boolean onLongClick(View view) {
        return host.onTabLongClick(tab, index);
    }
}
