/*
 * Each interface method switches on the single final kind, and the kinds are split among them:
 * 1–3, 8, 17–20 and 28 for accept; 4, 7–11, 25 and 26 for match; 12–15 for dispatch; 0 for hash32.
 * map and get behave the same for every kind.
 */
package app.functional;

import app.transition.TransitionCallback;
import app.transition.TransitionNotifier;
import app.value.SimpleValue;
import app.value.Value;
import app.value.ValueMapper;
import app.value.WrappedValue;

import androidx.transition.case__2;

import cn.hutool.core.annotation.AnnotationUtil;
import cn.hutool.core.bean.BeanDesc;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.lang.ConsistentHash;
import cn.hutool.core.lang.Filter;
import cn.hutool.core.lang.Matcher;
import cn.hutool.core.lang.func.Supplier1;
import cn.hutool.core.lang.hash.Hash32;
import cn.hutool.core.net.NetUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.CharUtil;
import cn.hutool.core.util.ReflectUtil;


import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.Objects;

// One class for many small callbacks; the kind picks the behaviour of each interface method.
@SuppressWarnings({"rawtypes", "unchecked"})
public final class MultiFunction implements Hash32, Filter, Matcher, Supplier1, ValueMapper, TransitionNotifier {

  public final int kind;

  public MultiFunction(int kind) { this.kind = kind; }

  @Override
  public boolean accept(Object t) {
    // Any kind not listed, including kinds meant for other methods, falls to NetUtil.assert__3 and
    // so needs an InetAddress argument.
    switch (kind) {
      case 1: return Objects.nonNull(t);
      case 2: return CharSequenceUtil.isNotBlank((CharSequence) t);
      case 3: return CharSequenceUtil.isNotEmpty((CharSequence) t);
      case 8: return CharSequenceUtil.assert__3((Character) t);
      case 17: return BeanDesc.assert__3((Method) t);
      case 18: return BeanDesc.break__3((Field) t);
      case 19: return ReflectUtil.isGetterOrSetterIgnoreCase((Method) t);
      case 20: return AnnotationUtil.class__3((Method) t);
      case 28: return NetUtil.break__3((InetAddress) t);
      default: return NetUtil.assert__3((InetAddress) t);
    }
  }

  @Override
  public void dispatch(TransitionCallback lpt, case__2 c, boolean arg) {
    // Kinds 12 to 14 forward the transition c; kind 15 and every other kind call the no-argument
    // pause or resume hooks.
    switch (kind) {
      case 12: lpt.onStart(c); break;
      case 13: lpt.onEnd(c); break;
      case 14: lpt.onCancel(c); break;
      case 15: lpt.onPause(); break;
      default: lpt.onResume(); break;
    }
  }

  // Unwraps a WrappedValue into a new SimpleValue holding the same content; any other Value, null
  // included, is returned as is.
  @Override
  public Value map(Value n) {
    if (n instanceof WrappedValue) {
      final WrappedValue cw = (WrappedValue) n;
      return new SimpleValue(cw.content);
    }
    return n;
  }

  // Wraps the argument as the cause of a fresh RuntimeException; a non-Exception argument fails
  // the cast with ClassCastException.
  @Override
  public Object get(Object a) { return new RuntimeException((Exception) a); }

  @Override
  public int hash32(Object key) {
    // Only kind 0 uses CollUtil.break__3; all other kinds hash with ConsistentHash.assert__3.
    switch (kind) {
      case 0: { return CollUtil.break__3(key); }
      default: { return ConsistentHash.assert__3(key); }
    }
  }

  @Override
  public boolean match(Object t) {
    // The Character casts unbox, so a null argument throws NullPointerException in those branches;
    // kind 27 or any unlisted kind tests for a letter.
    switch (kind) {
      case 4: return Objects.nonNull(t);
      case 7: return Character.isDigit((Character) t);
      case 9: return CharSequenceUtil.isNotBlank((CharSequence) t);
      case 10: return CharSequenceUtil.isNotEmpty((CharSequence) t);
      case 11: return CharUtil.isBlankChar((Character) t);
      case 25: return Character.isLowerCase((Character) t);
      case 26: return Character.isUpperCase((Character) t);
      default: return Character.isLetter((Character) t);
    }
  }
}
