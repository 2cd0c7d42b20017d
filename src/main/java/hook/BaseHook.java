package hook;

import org.luckypray.dexkit.DexKitBridge;

/**
 * Base for hooks; subclasses implement hook and may override init, which does nothing by default.
 */
public abstract class BaseHook {
    public final ClassLoader classLoader;
    public final DexKitBridge dexKitBridge;

    public abstract void hook();

    public BaseHook(ClassLoader classLoader, DexKitBridge dexKitBridge) {
        this.classLoader = classLoader;
        this.dexKitBridge = dexKitBridge;
    }

    public final DexKitBridge getDexKitBridge() {
        return this.dexKitBridge;
    }

    public final ClassLoader getClassLoader() {
        return this.classLoader;
    }

    public void init() {
    }
}
