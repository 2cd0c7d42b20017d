// Stand-in for DexKit (org.luckypray.dexkit, a native library on no registry here): only the members this module calls.
package org.luckypray.dexkit.query.matchers;

import java.lang.reflect.Field;

public final class FieldMatcher {
    private String name;
    private Class<?> type;

    public static FieldMatcher create() {
        return new FieldMatcher();
    }

    public FieldMatcher name(String name) {
        this.name = name;
        return this;
    }

    public FieldMatcher type(Class<?> type) {
        this.type = type;
        return this;
    }

    boolean matches(Field field) {
        return (name == null || name.equals(field.getName())) && (type == null || type == field.getType());
    }
}
