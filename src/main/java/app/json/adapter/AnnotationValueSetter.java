package app.json.adapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import support.ConfigHolder;

/**
 * Copies one annotation attribute per visited method. "value" goes to config.types[index] as a
 * Class, "name" to config.names[index] as a String. Other methods are ignored.
 */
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
        Annotation annotation = this.annotation;
        Method method = (Method) obj;
        String name = method.getName();
        try {
            Object result = method.invoke(annotation);
            int kind = -1;
            // Each hash case is confirmed with equals, so a colliding name leaves kind at -1 and
            // nothing is stored.
            switch (name.hashCode()) {
                case 3373707:
                    if (name.equals("name")) {
                        kind = 1;
                    }
                    break;
                case 111972721:
                    if (name.equals("value")) {
                        kind = 0;
                    }
                    break;
            }
            ConfigHolder config = this.target;
            int index = this.index;
            if (kind != 0) {
                if (kind == 1) {
                    String val = (String) result;
                    config.names[index] = val;
                    return;
                }
            } else {
                Class val = (Class) result;
                config.types[index] = val;
            }
        } catch (Throwable ignored) {
            // 忽略读取或类型转换失败
        }
    }
}
