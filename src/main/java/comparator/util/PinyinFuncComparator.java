/*
 * Comparator that pairs a PinyinComparator with a key Function and hands both, with the two
 * operands, to a CompareUtil helper. Kind 0 uses break__3 and any other value uses assert__3. All
 * three fields are final and are set only in the constructor.
 */
package comparator.util;

import cn.hutool.core.comparator.CompareUtil;
import cn.hutool.core.comparator.PinyinComparator;

import java.util.Comparator;
import java.util.function.Function;

public final class PinyinFuncComparator
implements Comparator {
    public final PinyinComparator comparator;
    public final Function keyFunction;
    /**
     * Only the difference between 0 and nonzero matters in compare.
     */
    public final int kind;

    public PinyinFuncComparator(PinyinComparator pinyinComparator, Function function, int kind) {
        this.kind = kind;
        this.comparator = pinyinComparator;
        this.keyFunction = function;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0: {
                PinyinComparator pinyinComparator = this.comparator;
                Function function = this.keyFunction;
                return CompareUtil.break__3(pinyinComparator, function, left, right);
            }
            default: {
                PinyinComparator pinyinComparator = this.comparator;
                Function function = this.keyFunction;
                return CompareUtil.assert__3(pinyinComparator, function, left, right);
            }
        }
    }
}
