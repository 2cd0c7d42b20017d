// Stand-in for the reader app that the module hooks (the app itself is not available here): the object that holds
// its bottom tabs.
package host.reader;

import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

public class TabBar {
    /** The tabs by label. The module reads this field by a hidden name; the field carries that name's placeholder. */
    public final Map<String, TextView> s41674904064926 = new LinkedHashMap<>();
}
