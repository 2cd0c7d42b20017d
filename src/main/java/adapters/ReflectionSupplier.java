/*
 * Supplies a value computed from a stored Class as a serializable Func0. The kind chooses which of
 * four static calls computes it.
 */
package adapters;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.lang.func.Func0;
import cn.hutool.core.util.ReflectUtil;

import java.io.Serializable;

public final class ReflectionSupplier implements Func0, Serializable {
    public final int kind;
    public final Class type;

    @Override
    public final Object call() {
        return switch (kind) {
            case 0 -> BeanUtil.case__3(type);
            case 1 -> ReflectUtil.catch__3(type);
            case 2 -> ReflectUtil.default__2(type);
            // Any kind outside 0 to 2 uses this call.
            default -> ReflectUtil.class__3(type);
        };
    }

    public ReflectionSupplier(Class type, int kind) {
        this.kind = kind;
        this.type = type;
    }
}
