/*
 * Comparator whose two stored arguments are read according to kind. Kind 0 treats them as an
 * IndexedComparator and a Function for CompareUtil.case__3. Any other kind treats them as a String
 * array and a Class for FieldsComparator.assert__3.
 */
package comparator.util;

import cn.hutool.core.comparator.CompareUtil;
import cn.hutool.core.comparator.FieldsComparator;
import cn.hutool.core.comparator.IndexedComparator;

import java.util.Comparator;
import java.util.function.Function;

public final class ComparatorDispatch implements Comparator {
    /**
     * Typed as Object so that one class can hold either pair; the casts in compare must match the
     * kind given to the constructor.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final int kind;

    public ComparatorDispatch(int kind, Object first, Object second) {
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0: {
                return CompareUtil.case__3((IndexedComparator) this.firstArg, (Function) this.secondArg, left, right);
            }
            default: {
                return FieldsComparator.assert__3((String[]) this.firstArg, (Class) this.secondArg, left, right);
            }
        }
    }
}
