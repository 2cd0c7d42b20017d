/*
 * Accepts or rejects a PropertyDescriptor through BeanUtil.assert__3; any other element type
 * throws ClassCastException.
 */
package adapters;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.lang.Filter;

import java.beans.PropertyDescriptor;

public final class PropertyFilter implements Filter {
    @Override
    public final boolean accept(Object obj) {
        return BeanUtil.assert__3((PropertyDescriptor) obj);
    }
}
