/*
 * Serializable Func1 that calls one of three IterUtil helpers with the argument and a fixed String
 * key, with the helper chosen by mode.
 */
package app.functional;

import cn.hutool.core.collection.IterUtil;
import cn.hutool.core.lang.func.Func1;

import java.io.Serializable;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class IterKeyFunction
    implements Func1, Serializable {
  public final int mode;
  public final String key;

  public IterKeyFunction(String key, int mode) {
    this.mode = mode;
    this.key = key;
  }

  @Override
  public final Object call(Object obj) {
    switch (mode) {
      case 0: return IterUtil.default__2(obj, key);
      case 1: return IterUtil.catch__3(obj, key);
      // Reached for mode 2 and every other value besides 0 and 1.
      default: return IterUtil.break__3(obj, key);
    }
  }
}
