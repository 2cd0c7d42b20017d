/*
 * Adapts BeanUtil.enum__3 to hutool's Editor: each value is cast to String and passed with the
 * boolean option fixed at construction.
 */
package adapters;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.lang.Editor;

public final class BooleanPropertyEditor implements Editor {
    public final boolean option;

    @Override
    public final Object edit(Object obj) {
        return BeanUtil.enum__3((String) obj, this.option);
    }

    public BooleanPropertyEditor(boolean option) {
        this.option = option;
    }
}
