/*
 * Adapts three helpers, two from CollectorUtil and one from MapUtil, to BiConsumer. Each helper
 * receives the stored map followed by the two accepted arguments, and kind selects which helper
 * runs.
 */
package collector;

import cn.hutool.core.map.MapUtil;
import cn.hutool.core.stream.CollectorUtil;

import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

public final class MapPutConsumer implements BiConsumer {
    public final int kind;
    public final Map map;

    public MapPutConsumer(Map map, int kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        // Kind 0 requires the second argument to be a List. Kind 1 passes it unchanged, and every
        // value other than 0 and 1 falls through to MapUtil.
        switch (this.kind) {
            case 0:
                CollectorUtil.else__3(this.map, obj, (List) obj2);
                return;
            case 1:
                CollectorUtil.continue__3(this.map, obj, obj2);
                return;
            default:
                MapUtil.case__3(this.map, obj, obj2);
                return;
        }
    }
}
