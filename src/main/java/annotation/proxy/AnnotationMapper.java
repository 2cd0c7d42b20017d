/*
 * Function that maps its input according to a kind fixed at construction, using targetType as the
 * other operand in every case. Kinds 1, 2 and 4 delegate to static helpers, and kind 3 casts an
 * annotation to targetType. Kind 0 is handled by the call after the switch, and kind 5 or higher
 * matches a class name.
 */
package annotation.proxy;

import cn.hutool.core.annotation.AnnotationUtil;
import cn.hutool.core.annotation.SynthesizedAggregateAnnotation;
import cn.hutool.core.convert.impl.EnumConverter;

import java.lang.annotation.Annotation;
import java.util.function.Function;

public final class AnnotationMapper implements Function {
    public final Class targetType;
    /**
     * 0 maps a SynthesizedAggregateAnnotation, 1 to 3 map an Annotation, 4 maps a Class, and 5 or
     * higher map a String.
     */
    public final int kind;

    public AnnotationMapper(Class targetType, int kind) {
        this.kind = kind;
        this.targetType = targetType;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0: {
                // Leaves the switch so that the call after it handles kind 0.
                break;
            }
            case 1: {
                return AnnotationUtil.catch__3(this.targetType, (Annotation) input);
            }
            case 2: {
                return AnnotationUtil.assert__3(this.targetType, (Annotation) input);
            }
            case 3: {
                Annotation annotation = (Annotation) input;
                // Class.cast throws ClassCastException, rather than returning null, when the
                // annotation is not an instance of targetType.
                return (Annotation) this.targetType.cast(annotation);
            }
            case 4: {
                Class clazz = (Class) input;
                return EnumConverter.case__3(this.targetType, clazz);
            }
            case 5: {
                String string = (String) input;
                Class clazz = this.targetType;
                // Returns targetType itself when the input equals its fully qualified name, for
                // example "java.lang.String" for String.class, and null otherwise; the default
                // branch repeats this for any kind above 5.
                return clazz.getName().equals(string) ? clazz : null;
            }
            default: {
                String string = (String) input;
                Class clazz = this.targetType;
                return clazz.getName().equals(string) ? clazz : null;
            }
        }
        return AnnotationUtil.break__3(this.targetType, (SynthesizedAggregateAnnotation) input);
    }
}
