/*
 * Adapts one of two CollectorUtil helpers to the Function interface. The kind code fixed at
 * construction picks the helper, and the stored supplier is passed to it on every call.
 */
package collector;

import cn.hutool.core.stream.CollectorUtil;

import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public final class CollectorMapFunction implements Function {
    public final int kind;
    public final Supplier supplier;

    public CollectorMapFunction(int kind, Supplier supplier) {
        this.kind = kind;
        this.supplier = supplier;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Kind 0 passes the argument through unchanged. Any other kind casts it to Map first, so a
        // non-map argument there throws ClassCastException.
        switch (this.kind) {
            case 0:
                return CollectorUtil.class__3(this.supplier, obj);
            default:
                return CollectorUtil.const__3(this.supplier, (Map) obj);
        }
    }
}
