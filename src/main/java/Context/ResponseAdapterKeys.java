/*
 * Runs class-load checks: it reflects over HttpExtension and rejects a blank key name.
 * defaultValue is fixed at 0.
 */
package Context;

import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

public abstract class ResponseAdapterKeys {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        // Both reflection results are discarded, and a failure in typeOf is swallowed.
        Reflection.getOrCreateKotlinClass(HttpExtension.class);
        try {
            Reflection.typeOf(HttpExtension.class);
        } catch (Throwable e) {
            // missing type information is ignored
        }
        if (StringsKt.isBlank("ResponseAdapterAttributeKey")) {
            throw new IllegalArgumentException("Name can't be blank");
        }
    }
}
