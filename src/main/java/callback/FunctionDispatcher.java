/*
 * One-argument function that maps a value through one of thirty operations, chosen by an integer
 * kind fixed at construction. Most branches call a single accessor on the cast value, for example
 * on reflection types, stack trace elements or buffers. Others pass the value, often a Predicate,
 * to a static library method. The value is cast inside apply, so a value of the wrong type throws
 * ClassCastException on that call.
 */
package callback;

import cn.hutool.core.annotation.scanner.AbstractTypeAnnotationScanner;
import cn.hutool.core.annotation.scanner.AnnotationScanner;
import cn.hutool.core.annotation.scanner.ElementAnnotationScanner;
import cn.hutool.core.annotation.scanner.FieldAnnotationScanner;
import cn.hutool.core.annotation.scanner.GenericAnnotationScanner;
import cn.hutool.core.annotation.scanner.MetaAnnotationScanner;
import cn.hutool.core.collection.IterUtil;
import cn.hutool.core.compiler.JavaSourceCompiler;
import cn.hutool.core.date.BetweenFormatter;
import cn.hutool.core.lang.func.Func1;
import cn.hutool.core.lang.func.LambdaUtil;
import cn.hutool.core.map.multi.Table;
import cn.hutool.core.util.ObjectUtil;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Stream;

public final class FunctionDispatcher implements Function {
   public final int kind;

   public FunctionDispatcher(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object apply(Object value) {
      // Kinds 0 to 28 have their own cases, and any other kind returns the method name of a
      // StackTraceElement.
      switch (this.kind) {
         case 0:
            return LambdaUtil.getFieldName((Func1)value);
         case 1:
            return IterUtil.class__3(value);
         case 2:
            return IterUtil.continue__3(value);
         case 3:
            return IterUtil.assert__3(value);
         case 4:
            // Kind 15 below uses String.valueOf instead, which turns null into the text "null".
            return ObjectUtil.toString(value);
         case 5:
            // Kinds 5 and 7 to 11 each take a Predicate and return whatever the matching scanner
            // method builds from it.
            return AbstractTypeAnnotationScanner.continue__3((Predicate)value);
         case 6:
            return ((List)value).stream();
         case 7:
            return AnnotationScanner.catch__3((Predicate)value);
         case 8:
            return ElementAnnotationScanner.default__2((Predicate)value);
         case 9:
            return FieldAnnotationScanner.continue__3((Predicate)value);
         case 10:
            return GenericAnnotationScanner.false__3((Predicate)value);
         case 11:
            return MetaAnnotationScanner.enum__3((Predicate)value);
         case 12:
            // Returns the annotation interface, not the runtime class of the annotation instance.
            return ((Annotation)value).annotationType();
         case 13:
            return ((Method)value).getAnnotations();
         case 14:
            return Stream.of((Annotation[])value);
         case 15:
            return String.valueOf(value);
         case 16:
            return JavaSourceCompiler.assert__3((Map.Entry)value);
         case 17:
            return ((File)value).getAbsolutePath();
         case 18:
            return ((BetweenFormatter.Level)value).getName();
         case 19:
            return ((Table.Cell)value).getValue();
         case 20:
            return ((Map)value).keySet();
         case 21:
            // Returns the whole backing array no matter the buffer's position and limit; buffers
            // without an accessible array, such as direct or read-only ones, throw instead.
            return ((ByteBuffer)value).array();
         case 22:
            return ((Field)value).getDeclaringClass();
         case 23:
            return ((Field)value).getName();
         case 24:
            return ((ParameterizedType)value).getActualTypeArguments();
         case 25:
            // Yields null for a type that is not nested in another type.
            return ((ParameterizedType)value).getOwnerType();
         case 26:
            return ((ParameterizedType)value).getRawType();
         case 27:
            // May be null when the stack frame has no source file information.
            return ((StackTraceElement)value).getFileName();
         case 28:
            return ((StackTraceElement)value).getClassName();
         default:
            return ((StackTraceElement)value).getMethodName();
      }
   }
}
