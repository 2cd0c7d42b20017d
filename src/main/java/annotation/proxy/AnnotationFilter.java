/*
 * Predicate whose test is chosen by an integer kind fixed at construction. Each branch casts the
 * input to the type its helper expects. It then forwards the input, with the stored annotation
 * type, to a static helper in AnnotationUtil, GenericSynthesizedAnnotation or EnumConverter. Any
 * kind outside 0 to 2 falls to the Method branch.
 */
package annotation.proxy;

import cn.hutool.core.annotation.AnnotationAttribute;
import cn.hutool.core.annotation.AnnotationUtil;
import cn.hutool.core.annotation.GenericSynthesizedAnnotation;
import cn.hutool.core.convert.impl.EnumConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.function.Predicate;

public final class AnnotationFilter
implements Predicate {
    /**
     * 0 tests an Annotation, 1 and 2 test an AnnotationAttribute with different helpers, and any
     * other value tests a Method.
     */
    public final int kind;
    public final Class annotationType;

    public AnnotationFilter(Class annotationType, int kind) {
        this.kind = kind;
        this.annotationType = annotationType;
    }

    @Override
    public final boolean test(Object input) {
        // Input of the wrong type for the chosen kind fails with ClassCastException inside the
        // branch.
        switch (this.kind) {
            case 0: {
                Annotation annotation = (Annotation) input;
                return AnnotationUtil.case__3(this.annotationType, annotation);
            }
            case 1: {
                AnnotationAttribute annotationAttribute = (AnnotationAttribute) input;
                return GenericSynthesizedAnnotation.break__3(this.annotationType, annotationAttribute);
            }
            case 2: {
                AnnotationAttribute annotationAttribute = (AnnotationAttribute) input;
                return GenericSynthesizedAnnotation.case__3(this.annotationType, annotationAttribute);
            }
            default: {
                Method method = (Method) input;
                return EnumConverter.assert__3(this.annotationType, method);
            }
        }
    }
}
