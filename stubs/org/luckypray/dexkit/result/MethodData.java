// Stand-in for DexKit (org.luckypray.dexkit, a native library on no registry here): only the members this module calls.
package org.luckypray.dexkit.result;

import java.lang.reflect.Method;

public final class MethodData {
    private final Method method;

    public MethodData(Method method) {
        this.method = method;
    }

    public Method getMethodInstance(ClassLoader loader) throws ReflectiveOperationException {
        Class<?> owner = Class.forName(method.getDeclaringClass().getName(), false, loader);
        return owner.getDeclaredMethod(method.getName(), method.getParameterTypes());
    }
}
