/*
 * Predicate that forwards the captured function, key and tested value to a TreeUtil helper in mode
 * 0, or, for any other mode, to an EnumUtil helper with the value cast to Enum.
 */
package app.tree;

import cn.hutool.core.lang.tree.TreeUtil;
import cn.hutool.core.util.EnumUtil;

import java.util.function.Function;
import java.util.function.Predicate;

public final class NodePredicate implements Predicate {
    public final int mode;
    public final Function function;
    public final Object key;

    public NodePredicate(Function function, Object key, int mode) {
        this.mode = mode;
        this.function = function;
        this.key = key;
    }

    @Override
    public final boolean test(Object value) {
        switch (this.mode) {
            case 0:
                return TreeUtil.case__3(this.function, this.key, value);
            default:
                Object key = this.key;
                // A non-Enum value fails here with ClassCastException.
                Enum e = (Enum)value;
                return EnumUtil.break__3(this.function, key, e);
        }
    }
}
