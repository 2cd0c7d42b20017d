/*
 * Finds the field behind an accessor method: accept is fed candidate fields and records matches in
 * the shared two-slot result array. Only fields declared in the same class as method are
 * considered. A field qualifies when its name length equals start - end and its type is type or a
 * subtype; its name is then compared with name from offset end. If it matches after lowering an
 * uppercase first letter, it goes to result[0]; an exact match goes to result[1]. Otherwise a
 * boolean field whose name equals the whole of name goes to result[0].
 */
package app.json.adapter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.Consumer;

public final class FieldMatcher implements Consumer {
    public final Method method;
    public final int start;
    public final int end;
    public final Class type;
    public final char firstChar;
    public final String name;
    public final Field[] result;

    public FieldMatcher(Method method, int start, int end, Class type, char firstChar, String name, Field[] result) {
        this.method = method;
        this.start = start;
        this.end = end;
        this.type = type;
        this.firstChar = firstChar;
        this.name = name;
        this.result = result;
    }

    @Override
    public final void accept(Object obj) {
        Field field = (Field) obj;
        if (field.getDeclaringClass() == this.method.getDeclaringClass()) {
            String fieldName = field.getName();
            int length = fieldName.length();
            if (length == start - end) {
                if (field.getType() == type || type.isAssignableFrom(field.getType())) {
                    char c = this.firstChar;
                    // 首字母为大写时，按小写首字母比较字段名
                    if (c >= 'A' && c <= 'Z' && c + ' ' == fieldName.charAt(0) && fieldName.regionMatches(1, name, end + 1, length - 1)) {
                        result[0] = field;
                        return;
                    } else if (fieldName.regionMatches(0, name, end, length)) {
                        result[1] = field;
                        return;
                    } else {
                        return;
                    }
                }
            }
            // This is reached only when the length or type test failed. A boolean field named
            // exactly like the whole name, for example a field "isOpen" for the name "isOpen", is
            // taken as the match.
            if (Boolean.TYPE == field.getType()) {
                if (name.equals(fieldName)) {
                    result[0] = field;
                }
            }
        }
    }
}
