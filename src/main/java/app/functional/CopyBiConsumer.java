/*
 * Copies one value's contents into another, with the behaviour fixed by the mode given to the
 * constructor and read on every accept call. Modes 0 and 1 copy map entries into the target, mode
 * 2 puts a stack trace on a throwable, and every mode above 2 hands both values to a
 * LinkedForestMap helper.
 */
package app.functional;

import cn.hutool.core.map.LinkedForestMap;
import cn.hutool.core.map.TreeEntry;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * 可切换模式的{@link BiConsumer}实现
 * <p>
 * 通过{@link #mode}字段来区分不同的行为。
 */
public final class CopyBiConsumer implements BiConsumer {
    public final int mode;

    public CopyBiConsumer(int mode) {
        this.mode = mode;
    }

    @Override
    public void accept(Object object, Object supplement) {
        switch (mode) {
        case 0:
            ((HashMap) object).putAll((HashMap) supplement);
            break;
        case 1:
            Map<Object, Object> target = (Map<Object, Object>) object;
            // Unlike mode 0, this loop accepts any pair of maps, not only HashMaps. A key already
            // in the target has its value overwritten by the supplement's value.
            for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) supplement).entrySet()) {
                target.put((Object) entry.getKey(), (Object) entry.getValue());
            }
            break;

        case 2:
            ((Throwable) object).setStackTrace((StackTraceElement[]) supplement);
            break;

        case 3:
            LinkedForestMap.case__3((TreeEntry<Object, Object>) object, (TreeEntry<Object, Object>) supplement);
            break;
        default:
            LinkedForestMap.TreeEntryNode.continue__3((Integer) object, (LinkedForestMap.TreeEntryNode<Object, Object>) supplement);
            break;
        }
    }
}
