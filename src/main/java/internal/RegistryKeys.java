/*
 * Creates once the TypedKey named ApplicationPluginRegistry, whose descriptor pairs the
 * AttributeStore class with its reflected type.
 */
package internal;

import attributes.AttributeStore;
import attributes.TypedKey;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import types.TypeDescriptor;

public abstract class RegistryKeys {
    public static final TypedKey registryKey;

    static {
        KClass Java = Reflection.getOrCreateKotlinClass(AttributeStore.class);
        // The type stays null when it cannot be resolved
        KType kType = null;
        try {
            // Any Throwable from typeOf is swallowed, so class loading never fails here, and the
            // descriptor then carries a null KType.
            kType = Reflection.typeOf(AttributeStore.class);
        } catch (Throwable unused) {
        }
        registryKey = new TypedKey("ApplicationPluginRegistry", new TypeDescriptor(Java, kType));
    }
}
