/*
 * Runs one of several per-item actions on each accepted value, using three values captured at
 * construction whose types depend on the mode. Modes 0, 1, 3 and 4 hand the captured values and
 * the item to library helpers. Mode 2 and the default branch each read one annotation attribute
 * method per call and write its result into a shared ConfigHolder, so the holder fills up as the
 * consumer is applied to successive methods. Reflection failures in those two branches are
 * swallowed, which leaves the holder as it was.
 */
package app.functional;

import cn.hutool.core.annotation.AliasLinkAnnotationPostProcessor;
import cn.hutool.core.annotation.AnnotationAttribute;
import cn.hutool.core.annotation.SynthesizedAnnotation;
import cn.hutool.core.builder.GenericBuilder;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.compress.ZipReader;
import cn.hutool.core.lang.Filter;
import cn.hutool.core.lang.func.Consumer3;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.zip.ZipEntry;

import config.ConfigHolder;

import app.json.adapter.NameResolver;

/**
 * 可切换模式的{@link Consumer}实现
 * <p>
 * 通过{@link #mode}字段来区分不同的行为，三个捕获值的含义随模式而定。
 */
public final class DispatchConsumer implements Consumer {
    public final int mode;
    /**
     * What these hold depends on the mode. In mode 2 and the default branch, first is the
     * annotation instance and second is the ConfigHolder being filled, while third is an
     * AtomicBoolean in mode 2 and a Class in the default branch.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchConsumer(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void accept(Object object) {
        switch (mode) {
        case 0:
            CollUtil.class__3((Map) first, (Function) second, (BiConsumer) third, object);
            break;
        case 1:
            GenericBuilder.assert__3((Consumer3) first, second, third, object);
            break;

        case 2:
            final Annotation annotation = (Annotation) first;
            final ConfigHolder configHolder = (ConfigHolder) second;
            final AtomicBoolean alphabetic = (AtomicBoolean) third;

            final Method method = (Method) object;
            final String methodName = method.getName();

            try {
                // Passing null as the argument array calls the attribute method with no arguments.
                // An exception here, or a failed cast or unboxing below, lands in the empty catch,
                // so that attribute is simply skipped.
                final Object value = method.invoke(annotation, null);
                if ("value".equals(methodName)) {
                    final String[] names = (String[]) value;
                    // An empty array leaves any values already stored in the holder in place.
                    if (names.length != 0) {
                        // 注解标注
                        configHolder.values = names;
                    }
                } else if ("alphabetic".equals(methodName)) {
                    alphabetic.set((Boolean) value);
                }
            } catch (final Throwable e) {
                // 忽略异常
            }
            break;

        case 3:
            ZipReader.break__3((ZipReader) first, (Filter) second, (File) third, (ZipEntry) object);
            break;

        case 4:
            AliasLinkAnnotationPostProcessor.catch__3((AnnotationAttribute) first, (BinaryOperator<SynthesizedAnnotation>) second,
                    (AnnotationAttribute) third, (SynthesizedAnnotation) object);
            break;

        default:
            final Annotation annotation2 = (Annotation) first;
            final ConfigHolder configHolder2 = (ConfigHolder) second;
            final Class clazz = (Class) third;

            final Method method2 = (Method) object;
            try {
                final String methodName2 = method2.getName();

                switch (methodName2) {
                default:
                    break;

                case "buildMethodName":
                case "buildMethod":
                    // Both attribute names write the same field, so when an annotation has both,
                    // the method passed last wins. The raw string is resolved against the captured
                    // class before it is stored.
                    configHolder2.buildMethod = NameResolver.resolve(clazz, (String) method2.invoke(annotation2, null));
                    break;
                case "withPrefix":
                    final String withPrefix = (String) method2.invoke(annotation2, null);
                    // An empty prefix keeps the current one. A null result fails at isEmpty and is
                    // swallowed, with the same effect.
                    if (!withPrefix.isEmpty()) {
                        configHolder2.prefix = withPrefix;
                    }
                    break;

                }
            } catch (final Throwable e) {
                // 忽略异常
            }
            break;
        }
    }
}
