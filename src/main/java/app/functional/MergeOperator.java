/*
 * Combines two values into one according to a mode chosen at construction. Modes 2 and 3 return a
 * new attribute object built from both arguments, and mode 6 merges string joiners directly. The
 * remaining modes delegate to library helpers, and every mode above 6 uses MapUtil.
 */
package app.functional;

import cn.hutool.core.annotation.AliasedAnnotationAttribute;
import cn.hutool.core.annotation.AnnotationAttribute;
import cn.hutool.core.annotation.ForceAliasedAnnotationAttribute;
import cn.hutool.core.codec.Hashids;
import cn.hutool.core.collection.CollStreamUtil;
import cn.hutool.core.convert.impl.EnumConverter;
import cn.hutool.core.lang.Opt;
import cn.hutool.core.map.MapUtil;

import java.lang.reflect.Method;
import java.util.StringJoiner;
import java.util.function.BinaryOperator;

/**
 * 可切换模式的{@link BinaryOperator}实现
 * <p>
 * 通过{@link #mode}字段来区分不同的输入参数，不同的行为。
 */
public final class MergeOperator implements BinaryOperator {
    public final int mode;

    public MergeOperator(int mode) {
        this.mode = mode;
    }

    @Override
    public Object apply(Object main, Object supplement) {
        switch (mode) {
        case 0:
            return CollStreamUtil.catch__3(main, supplement);
        case 1:
            return Hashids.break__3((Integer) main, (Integer) supplement);
        case 2:
            return new AliasedAnnotationAttribute((AnnotationAttribute) main, (AnnotationAttribute) supplement);
        case 3:
            return new ForceAliasedAnnotationAttribute((AnnotationAttribute) main, (AnnotationAttribute) supplement);
        case 4:
            return EnumConverter.break__3((Method) main, (Method) supplement);
        case 5:
            return Opt.assert__3((Opt) main, (Opt) supplement);
        case 6:
            // StringJoiner.merge appends the supplement's joined content, without its prefix and
            // suffix, to main and returns main itself. An empty supplement leaves main unchanged.
            return ((StringJoiner) main).merge((StringJoiner) supplement);

        default:
            return MapUtil.continue__3(main, supplement);
        }
    }
}
