/*
 * Adapts a captured Editor into a Function. Mode 0 returns the editor's result for the input, and
 * every other mode passes the editor and the input to ArrayUtil.case__3 and returns its result.
 */
package app.functional;

import cn.hutool.core.lang.Editor;
import cn.hutool.core.util.ArrayUtil;

import java.util.function.Function;

/**
 * 可切换模式的{@link Function}实现
 * <p>
 * 通过{@link #mode}字段来区分不同的输入参数，不同的行为。
 */
public final class EditorFunction implements Function {
    public final int mode;
    public final Editor editor;

    public EditorFunction(Editor editor, int mode) {
        this.mode = mode;
        this.editor = editor;
    }

    @Override
    public Object apply(Object object) {
        switch (mode) {
        case 0:
            return editor.edit(object);
        default:
            return ArrayUtil.case__3(editor, object);
        }
    }

}
