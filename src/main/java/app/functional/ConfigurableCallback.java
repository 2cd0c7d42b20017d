/*
 * Serves as a Filter, a LineHandler and an Editor at once; each method reads the two stored fields
 * as different types and passes them, with its argument, to a static helper.
 */
package app.functional;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.LineHandler;
import cn.hutool.core.lang.Editor;
import cn.hutool.core.lang.Filter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.function.Predicate;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ConfigurableCallback implements Filter, LineHandler, Editor {
  public final Object primary;
  public final Object collection;

  public ConfigurableCallback(Object primary, Object collection) {
    this.primary = primary;
    this.collection = collection;
  }

  // Works only when primary holds a String (or null); otherwise the cast throws
  // ClassCastException, and the same holds for the casts in edit and handle.
  @Override
  public boolean accept(Object t) {
    return CollUtil.continue__3(collection, t, (String) primary);
  }

  @Override
  public Object edit(Object t) {
    return BeanUtil.class__3((String[]) primary, collection, (Field) t);
  }

  @Override
  public void handle(String line) {
    FileUtil.break__3((Predicate) primary, (ArrayList) collection, line);
  }
}
