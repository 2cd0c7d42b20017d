/*
 * BiFunction with three behaviours chosen by kind. Kind 0 forwards a Method and an argument array
 * to SynthesizedAnnotationProxy.implements__3, kind 1 adds two Long values, and any other kind
 * calls Opt.peek with a Consumer.
 */
package annotation.proxy;

import cn.hutool.core.annotation.SynthesizedAnnotationProxy;
import cn.hutool.core.lang.Opt;

import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Consumer;

public final class ProxyDispatch implements BiFunction {
    public final int kind;

    public ProxyDispatch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                // Breaks out so that the code after the switch handles kind 0.
                break;
            }
            case 1: {
                // Unboxing throws NullPointerException if either value is null; for example 3L and
                // 4L give 7L.
                long left = (Long) first;
                Long right = (Long) second;
                return Long.sum(left, right);
            }
            default: {
                Opt opt = (Opt) first;
                Consumer consumer = (Consumer) second;
                return opt.peek(consumer);
            }
        }
        Method method = (Method) first;
        Object[] args = (Object[]) second;
        return SynthesizedAnnotationProxy.implements__3(method, args);
    }
}
