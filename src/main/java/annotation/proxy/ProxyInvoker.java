/*
 * Binds a SynthesizedAnnotationProxy and a kind so that one BiFunction shape can route a
 * reflective call to one of eleven static handlers on SynthesizedAnnotationProxy. The call arrives
 * as a Method and its argument array. Kinds 0 to 9 each pick their own handler, and any other kind
 * falls through to continue__3. Both arguments are cast before the switch, so wrong input types
 * fail whatever the kind.
 */
package annotation.proxy;

import cn.hutool.core.annotation.SynthesizedAnnotationProxy;

import java.lang.reflect.Method;
import java.util.function.BiFunction;

public final class ProxyInvoker implements BiFunction {
    public final int kind;
    /**
     * Passed as the first argument to every handler.
     */
    public final SynthesizedAnnotationProxy proxy;

    public ProxyInvoker(SynthesizedAnnotationProxy proxy, int kind) {
        this.kind = kind;
        this.proxy = proxy;
    }

    @Override
    public final Object apply(Object first, Object second) {
        int kind = this.kind;
        Method method = (Method) first;
        Object[] args = (Object[]) second;
        switch (kind) {
            case 0: {
                return SynthesizedAnnotationProxy.assert__3(this.proxy, method, args);
            }
            case 1: {
                return SynthesizedAnnotationProxy.else__3(this.proxy, method, args);
            }
            case 2: {
                return SynthesizedAnnotationProxy.finally__2(this.proxy, method, args);
            }
            case 3: {
                return SynthesizedAnnotationProxy.goto__3(this.proxy, method, args);
            }
            case 4: {
                return SynthesizedAnnotationProxy.catch__3(this.proxy, method, args);
            }
            case 5: {
                return SynthesizedAnnotationProxy.default__2(this.proxy, method, args);
            }
            case 6: {
                return SynthesizedAnnotationProxy.enum__3(this.proxy, method, args);
            }
            case 7: {
                return SynthesizedAnnotationProxy.case__3(this.proxy, method, args);
            }
            case 8: {
                return SynthesizedAnnotationProxy.class__3(this.proxy, method, args);
            }
            case 9: {
                return SynthesizedAnnotationProxy.extends__3(this.proxy, method, args);
            }
        }
        // Reached for any kind below 0 or above 9.
        return SynthesizedAnnotationProxy.continue__3(this.proxy, method, args);
    }
}
