/*
 * Reads one string element from an annotation by reflection and, when it is non-empty and differs
 * from defaultValue, stores it into values[index]. Each call to accept receives one element method
 * of the annotation type. Mode 0 acts only on the element named "name", and any other mode acts
 * only on "value", so a caller that iterates over all element methods copies at most that one
 * element. Any failure from invoke or from the String cast is swallowed, and the slot keeps its
 * previous content.
 */
package app.json.adapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.function.Consumer;

public final class AnnotationNameCopier implements Consumer {
    public final int mode;
    public final Annotation annotation;
    public final String defaultValue;
    public final String[] values;
    public final int index;

    public AnnotationNameCopier(Annotation annotation, String defaultValue, String[] values, int index, int mode) {
        this.mode = mode;
        this.annotation = annotation;
        this.defaultValue = defaultValue;
        this.values = values;
        this.index = index;
    }

    // mode 0 读取 name 属性，其余读取 value 属性
    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                Method method = (Method) obj;
                String name = method.getName();
                try {
                    // invoke runs before the name check, so every element method passed in is
                    // called even when its result is then ignored.
                    Object result = method.invoke(annotation);
                    if ("name".equals(name)) {
                        String val = (String) result;
                        // Both an empty result and a result equal to defaultValue count as unset,
                        // so values[index] keeps whatever it held before.
                        if (val.length() != 0 && !val.equals(defaultValue)) {
                            values[index] = val;
                        }
                    }
                } catch (Exception ignored) {
                }
                return;
            default:
                Method valueMethod = (Method) obj;
                String valueName = valueMethod.getName();
                try {
                    Object result = valueMethod.invoke(annotation);
                    if ("value".equals(valueName)) {
                        String val = (String) result;
                        if (val.length() != 0 && !val.equals(defaultValue)) {
                            values[index] = val;
                        }
                    }
                } catch (Exception ignored) {
                }
                return;
        }
    }
}
