// Stand-in for DexKit (org.luckypray.dexkit, a native library on no registry here): only the members this module calls.
package org.luckypray.dexkit.result;

public final class ClassData {
    private final Class<?> cls;

    public ClassData(Class<?> cls) {
        this.cls = cls;
    }

    public String getName() {
        return cls.getName();
    }

    public Class<?> getInstance(ClassLoader loader) throws ClassNotFoundException {
        return Class.forName(cls.getName(), false, loader);
    }
}
