/*
 * Wraps one of three static calls as a Function. The two extra arguments each call needs are held
 * in untyped fields, and the applied value is always passed as the last argument.
 */
package adapters;

import cn.hutool.core.annotation.SynthesizedAnnotationProxy;
import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.bean.copier.CopyOptions;
import cn.hutool.core.map.ReferenceConcurrentMap;

import java.lang.ref.Reference;
import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class MappingFunction implements Function {
    public final int kind;
    public final Object first;
    public final Object second;

    // The kind decides how the two captured values are interpreted.
    @Override
    public final Object apply(Object obj) {
        return switch (kind) {
            // For kind 0, first must be a Class and second a CopyOptions; a wrong capture fails
            // only when apply runs, as a ClassCastException.
            case 0 -> BeanUtil.continue__3((Class<?>) first, (CopyOptions) second, obj);
            case 1 -> SynthesizedAnnotationProxy.const__3((Method) first, (Object[]) second, (BiFunction) obj);
            // Every kind except 0 and 1 lands here, so the applied value must be a Reference.
            default -> ReferenceConcurrentMap.enum__3((Function) first, second, (Reference) obj);
        };
    }

    public MappingFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
