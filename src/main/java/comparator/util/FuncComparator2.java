/*
 * Comparator that forwards both operands to FuncComparator.assert__3, together with a key function
 * and ascending and nulls-first flags fixed at construction.
 */
package comparator.util;

import cn.hutool.core.comparator.FuncComparator;

import java.util.Comparator;
import java.util.function.Function;

public final class FuncComparator2 implements Comparator {
    public final Function keyFunction;
    /**
     * Stored once and passed unchanged on every comparison.
     */
    public final boolean ascending;
    public final boolean nullsFirst;

    public FuncComparator2(boolean ascending, boolean nullsFirst, Function function) {
        this.keyFunction = function;
        this.ascending = ascending;
        this.nullsFirst = nullsFirst;
    }

    @Override
    public final int compare(Object left, Object right) {
        return FuncComparator.assert__3(this.keyFunction, this.ascending, this.nullsFirst, left, right);
    }
}
