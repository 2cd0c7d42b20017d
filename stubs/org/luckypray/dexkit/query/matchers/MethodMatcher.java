// Stand-in for DexKit (org.luckypray.dexkit, a native library on no registry here): only the members this module calls.
package org.luckypray.dexkit.query.matchers;

import java.lang.reflect.Method;
import java.util.Arrays;

public final class MethodMatcher {
    private Class<?>[] paramTypes;
    private Class<?> returnType;

    public static MethodMatcher create() {
        return new MethodMatcher();
    }

    /** The method's parameters must be exactly these types. */
    public MethodMatcher paramTypes(Class<?>... paramTypes) {
        this.paramTypes = paramTypes;
        return this;
    }

    public MethodMatcher returnType(Class<?> returnType) {
        this.returnType = returnType;
        return this;
    }

    public boolean matches(Method method) {
        return (paramTypes == null || Arrays.equals(paramTypes, method.getParameterTypes()))
                && (returnType == null || returnType == method.getReturnType());
    }
}
