/*
 * Applies a library helper to the captured Function and the input, with the helper chosen by mode.
 * Modes 0 and 1 use two different CollStreamUtil helpers. Every other mode requires the input to
 * be a Map and uses CollectorUtil.
 */
package app.functional;

import cn.hutool.core.collection.CollStreamUtil;
import cn.hutool.core.stream.CollectorUtil;

import java.util.Map;
import java.util.function.Function;

/**
 * 可切换模式的{@link Function}实现
 * <p>
 * 通过{@link #mode}字段来区分不同的输入参数，不同的行为。
 *
 * @see PropertyFunction
 */
public final class ModeFunction implements Function {
    public final int mode;
    public final Function function;

    public ModeFunction(Function function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public Object apply(Object object) {
        switch (mode) {
        case 0:
            return CollStreamUtil.break__3(function, object);
        case 1:
            return CollStreamUtil.assert__3(function, object);

        default:
            return CollectorUtil.break__3(function, (Map) object);
        }
    }
}
