/*
 * Copies annotation elements into a ConfigHolder slot. The element named "value" is stored as a
 * Class in target.types[index], and the element named "name" is stored as a String in
 * target.names[index]. Exceptions from invoke or from either cast are swallowed, and the slot is
 * left unchanged.
 */
package app.json.adapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import support.ConfigHolder;

public final class AnnotationValueSetter implements Consumer {
    public final Annotation annotation;
    public final ConfigHolder target;
    public final int index;

    public AnnotationValueSetter(Annotation annotation, ConfigHolder target, int index) {
        this.annotation = annotation;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void accept(Object obj) {
        Method method = (Method) obj;
        String name = method.getName();
        try {
            // The element is invoked before its name is classified, so every element method passed
            // to accept is called, including ones whose result is discarded.
            Object result = method.invoke(annotation);
            // Any other name leaves kind at -1 and nothing is stored.
            int kind = name.equals("value") ? 0 : name.equals("name") ? 1 : -1;
            if (kind != 0) {
                if (kind == 1) {
                    target.names[index] = (String) result;
                    return;
                }
            } else {
                target.types[index] = (Class) result;
            }
        } catch (Throwable ignored) {
            // 忽略读取或类型转换失败
        }
    }
}
