// Stand-in for DexKit (org.luckypray.dexkit, a native library on no registry here): only the members this module calls.
package org.luckypray.dexkit.query.matchers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class ClassMatcher {
    private final List<FieldMatcher> fields = new ArrayList<>();

    public static ClassMatcher create() {
        return new ClassMatcher();
    }

    /** The class must declare a field that this matcher accepts. */
    public ClassMatcher addField(FieldMatcher field) {
        fields.add(field);
        return this;
    }

    public boolean matches(Class<?> cls) {
        Field[] declared = cls.getDeclaredFields();
        for (FieldMatcher matcher : fields) {
            boolean any = false;
            for (Field field : declared) {
                any |= matcher.matches(field);
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }
}
