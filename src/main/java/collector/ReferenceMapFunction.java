/*
 * Adapts either a CollectorUtil helper or a ReferenceConcurrentMap helper to BiFunction. The kind
 * code chooses the helper and how the stored function object is cast before it is called.
 */
package collector;

import cn.hutool.core.map.ReferenceConcurrentMap;
import cn.hutool.core.stream.CollectorUtil;

import java.lang.ref.Reference;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class ReferenceMapFunction implements BiFunction {
    public final int kind;
    public final Object function;

    public ReferenceMapFunction(Object function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        // Kind 0 forwards both arguments untouched, with function cast to Function. Any other kind
        // needs function to be a BiFunction and the first argument to be a
        // java.lang.ref.Reference.
        switch (this.kind) {
            case 0:
                return CollectorUtil.default__2((Function) this.function, obj, obj2);
            default:
                return ReferenceConcurrentMap.instanceof__3((BiFunction) this.function, (Reference) obj, obj2);
        }
    }
}
