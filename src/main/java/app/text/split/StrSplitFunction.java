/*
 * Adapts two hutool splitter helpers to java.util.function.Function. apply casts its argument to
 * String and passes it, with the stored flag, to SplitIter.for__3 for kind 0, or to
 * StrSplitter.assert__3 for any other kind.
 */
package app.text.split;

import cn.hutool.core.text.StrSplitter;
import cn.hutool.core.text.split.SplitIter;

import java.util.function.Function;

public final class StrSplitFunction implements Function {
    public final int kind;
    public final boolean flag;

    public StrSplitFunction(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0: {
                return SplitIter.for__3((String) value, flag);
            }
            default: {
                return StrSplitter.assert__3((String) value, flag);
            }
        }
    }
}
