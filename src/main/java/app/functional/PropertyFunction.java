/*
 * Maps an input object, together with a name string fixed at construction and shared by every
 * call, to a result from a library helper chosen by mode. Modes 0 to 2 go to CollUtil and BeanUtil
 * helpers. Mode 3 requires a SynthesizedAnnotation and passes the name first. Every other mode
 * uses PropertyComparator.
 */
package app.functional;

import cn.hutool.core.annotation.CacheableSynthesizedAnnotationAttributeProcessor;
import cn.hutool.core.annotation.SynthesizedAnnotation;
import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.comparator.PropertyComparator;

import java.util.function.Function;

/**
 * 可切换模式的{@link Function}实现
 * <p>
 * 通过{@link #mode}字段来区分不同的输入参数，不同的行为。
 *
 * @see ModeFunction
 */
public final class PropertyFunction implements Function {
    public final int mode;
    public final String name;

    public PropertyFunction(String name, int mode) {
        this.mode = mode;
        this.name = name;
    }

    @Override
    public Object apply(Object object) {
        switch (mode) {
        case 0:
            return CollUtil.catch__3(object, name);
        case 1:
            return BeanUtil.default__2(object, name);
        case 2:
            return BeanUtil.break__3(object, name);
        case 3:
            return CacheableSynthesizedAnnotationAttributeProcessor.assert__3(name, (SynthesizedAnnotation) object);

        default:
            return PropertyComparator.break__3(object, name);
        }
    }
}
