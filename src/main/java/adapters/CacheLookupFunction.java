/*
 * Adapts a stored Func0 supplier to java.util.function.Function, so one class can act as the
 * mapping function for four different lookup calls.
 */
package adapters;

import cn.hutool.core.bean.BeanDescCache;
import cn.hutool.core.bean.BeanInfoCache;
import cn.hutool.core.lang.Singleton;
import cn.hutool.core.lang.func.Func0;
import cn.hutool.core.map.ReferenceConcurrentMap;

import java.util.function.Function;

public final class CacheLookupFunction implements Function {
    public final int kind;
    public final Func0 supplier;

    // The kind selects which cache lookup receives the supplier.
    @Override
    public final Object apply(Object obj) {
        return switch (kind) {
            // Kinds 0 and 1 cast the argument to Class, and kind 2 casts it to String; any other
            // argument type fails with ClassCastException only when apply runs.
            case 0 -> BeanDescCache.assert__3(supplier, (Class<?>) obj);
            case 1 -> BeanInfoCache.assert__3(supplier, (Class<?>) obj);
            case 2 -> Singleton.break__3(supplier, (String) obj);
            // Any kind other than 0, 1 or 2 takes this branch, and the argument is passed on
            // without a cast.
            default -> ReferenceConcurrentMap.for__3(supplier, obj);
        };
    }

    public CacheLookupFunction(Func0 supplier, int kind) {
        this.kind = kind;
        this.supplier = supplier;
    }
}
