/*
 * Passes a map and one element, together with the captured key and value mappers, to a library
 * helper chosen by mode. Mode 0 requires the map to be a HashMap and uses CollStreamUtil. Every
 * other mode accepts any Map and uses CollectorUtil.
 */
package app.functional;

import cn.hutool.core.collection.CollStreamUtil;
import cn.hutool.core.stream.CollectorUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * 可切换模式的{@link BiConsumer}实现
 * <p>
 * 通过{@link #mode}字段来区分不同的行为。
 */
public final class MapEntryConsumer implements BiConsumer {
    public final int mode;

    public final Function keyMapper;
    public final Function valueMapper;

    public MapEntryConsumer(Function keyMapper, Function valueMapper, int mode) {
        this.mode = mode;
        this.keyMapper = keyMapper;
        this.valueMapper = valueMapper;
    }

    @Override
    public void accept(Object map, Object entry) {
        switch (mode) {
        case 0:
            CollStreamUtil.case__3(keyMapper, valueMapper, (HashMap) map, entry);
            break;
        default:
            CollectorUtil.assert__3(keyMapper, valueMapper, (Map) map, entry);
            break;
        }
    }
}
