/*
 * Adapts one of two CollectorUtil helpers that take two maps to BinaryOperator. The kind code
 * chooses the helper and also decides how the stored operator object is cast before the call.
 */
package collector;

import cn.hutool.core.stream.CollectorUtil;

import java.util.Map;
import java.util.function.BinaryOperator;
import java.util.function.Supplier;

public final class MapMergeOperator implements BinaryOperator {
    public final int kind;
    public final Object operator;

    public MapMergeOperator(Object operator, int kind) {
        this.kind = kind;
        this.operator = operator;
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        // Kind 0 needs operator to be a Supplier, and any other kind needs a BinaryOperator. The
        // constructor accepts any Object, so a mismatch only shows up here as ClassCastException.
        switch (this.kind) {
            case 0:
                return CollectorUtil.false__3((Supplier) this.operator, (Map) obj, (Map) obj2);
            default:
                return CollectorUtil.enum__3((BinaryOperator) this.operator, (Map) obj, (Map) obj2);
        }
    }
}
