/*
 * Bundles five different predicates behind one Predicate type: mode picks a static helper, the two
 * stored objects and the tested value are cast to the types that helper takes, and its boolean
 * result is returned unchanged.
 */
package app.functional;

import cn.hutool.core.annotation.CacheableSynthesizedAnnotationAttributeProcessor;
import cn.hutool.core.annotation.SynthesizedAnnotation;
import cn.hutool.core.annotation.scanner.MethodAnnotationScanner;
import cn.hutool.core.collection.TransCollection;
import cn.hutool.core.lang.func.Func1;
import cn.hutool.core.lang.tree.TreeUtil;
import cn.hutool.core.util.EnumUtil;

import java.lang.reflect.Method;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class DispatchPredicate implements Predicate {
  public final int mode;
  public final Object first;
  public final Object second;

  public DispatchPredicate(int mode, Object first, Object second) {
    this.mode = mode;
    this.first = first;
    this.second = second;
  }

  @Override
  public final boolean test(Object value) {
    // Each mode must be paired with matching field types; for example, mode 1 needs a
    // MethodAnnotationScanner and a Method, or the casts throw ClassCastException.
    switch (mode) {
      case 0: return TransCollection.class__3((TransCollection) first, (Predicate) second, value);
      case 1: return MethodAnnotationScanner.false__3((MethodAnnotationScanner) first, (Method) second, (Method) value);
      case 2: return CacheableSynthesizedAnnotationAttributeProcessor.break__3((String) first, (Class) second, (SynthesizedAnnotation) value);
      case 3: return TreeUtil.catch__3((Set) first, (Function) second, value);
      // Mode 4 and any unlisted mode, negative ones included, end here.
      default: return EnumUtil.assert__3((Func1) first, second, (Enum) value);
    }
  }
}
