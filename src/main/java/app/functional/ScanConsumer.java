/*
 * Consumer whose mode chooses one of eleven per-element actions, with first and second carrying
 * the context that action needs. Modes 0 to 6 forward to static helpers. Modes 7 to 9 and the
 * default do their own work and report only by writing into the array, flag or list passed in as
 * first or second, so the caller reads the outcome from those objects after feeding elements
 * through accept.
 */
package app.functional;

import cn.hutool.core.annotation.AbstractAnnotationSynthesizer;
import cn.hutool.core.annotation.SynthesizedAnnotation;
import cn.hutool.core.annotation.SynthesizedAnnotationPostProcessor;
import cn.hutool.core.collection.TransCollection;
import cn.hutool.core.compiler.JavaFileObjectUtil;
import cn.hutool.core.lang.mutable.MutableObj;
import cn.hutool.core.lang.tree.Tree;
import cn.hutool.core.map.LinkedForestMap;
import cn.hutool.core.map.multi.AbsCollValueMap;
import cn.hutool.core.util.ReUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.json.adapter.AnnotationNameCopier;
import app.json.adapter.NameResolver;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ScanConsumer implements Consumer {
  public final int mode;
  public final Object first;
  public final Object second;

  public ScanConsumer(int mode, Object first, Object second) {
    this.mode = mode;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void accept(Object n) {
    switch (mode) {
      case 0: TransCollection.assert__3((TransCollection) first, (Consumer) second, n); break;
      case 1: JavaFileObjectUtil.assert__3((ArrayList) first, (ZipFile) second, (ZipEntry) n); break;
      case 2: AbsCollValueMap.else__3((AbsCollValueMap) first, second, n); break;
      case 3: AbstractAnnotationSynthesizer.assert__3((AbstractAnnotationSynthesizer) first, (SynthesizedAnnotationPostProcessor) second, (SynthesizedAnnotation) n); break;
      case 4: Tree.break__3((ArrayList) first, (Tree) second, (Tree) n); break;
      case 5: ReUtil.break__3((MutableObj) first, (String) second, (Matcher) n); break;
      case 6: LinkedForestMap.TreeEntryNode.enum__3((LinkedForestMap.TreeEntryNode) first, (LinkedForestMap.TreeEntryNode) second, (LinkedForestMap.TreeEntryNode) n); break;
      case 7: {
        final String name = (String) first;
        final Field[] field = (Field[]) second;
        final Field element = (Field) n;
        // Every match overwrites field[0], so with repeated names the last one seen wins; with no
        // match, the slot keeps whatever the caller put there.
        if (element.getName().equals(name)) {
          field[0] = element;
        }
        break;
      }
      case 8: {
        final Annotation a = (Annotation) first;
        final AtomicBoolean e = (AtomicBoolean) second;
        final Method f = (Method) n;
        final String nm = f.getName();
        // The flag is only ever set, never cleared, so one true result keeps it true; a null
        // result fails unboxing and, like any exception from invoke, is swallowed.
        try {
          if ("unwrapped".equals(nm) && (Boolean) f.invoke(a)) e.set(true);
        } catch (Throwable ignored) {
        }
        break;
      }
      case 9: {
        final Enum[] constants = (Enum[]) first;
        final String[] values = (String[]) second;
        final Field element = (Field) n;
        final String name = element.getName();
        // Looks for the constant whose name equals the field name; its index i is passed to the
        // copier along with values.
        for (int i = 0; i < constants.length; i++) {
          final String nm = constants[i].name();
          if (name.equals(nm)) {
            final Annotation[] annotations = element.getAnnotations();
            for (Annotation a : annotations) {
              final Class annotationType = a.annotationType();
              final String type = annotationType.getName();
              // Both names select copier variant 0; continue moves on to the next annotation
              // without testing the Jackson name.
              if ("LPt4.default".equals(type)
                  || "com.alibaba.fastjson.annotation.JSONField".equals(type)) {
                NameResolver.forEachMethod(annotationType, new AnnotationNameCopier(a, nm, values, i, 0));
                continue;
              }
              if ("com.fasterxml.jackson.annotation.JsonProperty".equals(type)) {
                NameResolver.forEachMethod(annotationType, new AnnotationNameCopier(a, nm, values, i, 1));
              }
            }
            // Stops at the first constant whose name matches; a field that matches no constant is
            // left untouched.
            break;
          }
        }
        break;
      }
      // Mode 10 and every other value collect fields, skipping static and transient ones, the
      // field named this$0, and any field declared in type itself or one of its supertypes. For B
      // extends A with type B, a field declared in A is dropped because A.isAssignableFrom(B) is
      // true.
      default: {
        final Class type = (Class) first;
        final ArrayList fieldList = (ArrayList) second;
        final Field field = (Field) n;
        final int modifiers = field.getModifiers();
        if (!Modifier.isStatic(modifiers)
            && !Modifier.isTransient(modifiers)
            && !field.getDeclaringClass().isAssignableFrom(type)
            && !"this$0".equals(field.getName())) {
          fieldList.add(field);
        }
      }
    }
  }
}
