/*
 * Adapts a captured Filter into an Editor whose result comes from a library helper chosen by mode.
 * Mode 0 uses CollUtil and mode 1 uses ArrayUtil. Any other mode uses MapUtil and requires the
 * input to be a Map.Entry.
 */
package app.functional;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.lang.Editor;
import cn.hutool.core.lang.Filter;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.ArrayUtil;

import java.util.Map;

/**
 * 可切换模式的{@link Editor}实现
 * <p>
 * 通过{@link #mode}字段来区分不同的输入参数，不同的行为。
 *
 * @see Editor
 */
public final class FilterEditor implements Editor {
    public final int mode;
    public final Filter filter;

    public FilterEditor(Filter filter, int mode) {
        this.mode = mode;
        this.filter = filter;
    }

    @Override
    public Object edit(Object object) {
        switch (mode) {
        case 0:
            return CollUtil.assert__3(filter, object);
        case 1:
            return ArrayUtil.break__3(filter, object);

        default:
            return MapUtil.const__3(filter, (Map.Entry) object);
        }
    }
}
