/*
 * Serializable Func1 that hands its argument to IterUtil.case__3 and returns that call's result
 * unchanged.
 */
package app.functional;

import cn.hutool.core.collection.IterUtil;
import cn.hutool.core.lang.func.Func1;

import java.io.Serializable;

public final class IterFunction implements Func1, Serializable {

  @Override
  public final Object call(Object iterable) { return IterUtil.case__3(iterable); }
}
