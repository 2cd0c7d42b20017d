/*
 * Consumer with three behaviours chosen by mode. Mode 0 passes its six captured objects and the
 * element to a TreeUtil helper. Mode 1 takes Fields: a field named by any of three names gets a
 * feature bit set on a shared FieldOptions and, when neither public nor static, is inspected into
 * it. Other modes take Methods: one returning the given type is inspected into fresh options, and
 * its handler is copied to the target when its resolved name matches.
 */
package app.tree;

import cn.hutool.core.lang.tree.TreeUtil;

import app.reflect.FieldInspector;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import app.config.ConfigHolder;
import app.config.FieldOptions;

import app.reader.MethodInspector;

import app.json.adapter.NameResolver;

public final class ReflectionScanner implements Consumer {

    public final int mode;

    public final Object scanner;
    public final Object fieldName;
    public final Object fieldTarget;
    public final Object declaringClass;
    public final Object secondName;
    public final Object thirdName;

    /**
     * Field meanings depend on mode; this constructor accepts any mode, while the second
     * constructor always sets mode 0.
     */
    public ReflectionScanner(Object scanner, Object fieldName, Object fieldTarget, Object declaringClass, String secondName, Object thirdName, int mode) {
        this.mode = mode;
        this.scanner = scanner;
        this.fieldName = fieldName;
        this.fieldTarget = fieldTarget;
        this.declaringClass = declaringClass;
        this.secondName = secondName;
        this.thirdName = thirdName;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.mode) {
        case 0:
            // The argument order differs from field order: declaringClass goes third and
            // fieldTarget fifth.
            TreeUtil.assert__3((Set<String>) this.scanner, (Function<String, String>) this.fieldName, (ArrayList) this.declaringClass, (List) this.secondName, (Function<Object, List<Object>>) this.fieldTarget, (BiConsumer<Object, Object>) this.thirdName, obj);
            return;
        case 1:
            FieldInspector inspector = (FieldInspector)this.scanner;
            String primaryName = (String) this.fieldName;
            FieldOptions holder = (FieldOptions)this.fieldTarget;
            Class ownerClass = (Class) this.declaringClass;
            String secondaryName = (String) this.secondName;
            String tertiaryName = (String) this.thirdName;
            Field field = (Field) obj;
            // Dereferences the inspector so a null one fails at once, even for fields that match
            // no name.
            inspector.getClass();
            // Names are tested in order, so a field matching several of them is handled once, by
            // the first branch.
            if (field.getName().equals(primaryName)) {
                int modifiers = field.getModifiers();
                // Only fields that are both non-public and non-static are inspected.
                if (!Modifier.isPublic(modifiers) && !Modifier.isStatic(modifiers)) {
                    inspector.inspect(holder, ownerClass, field);
                }
                // The bit is set for every name match, including fields skipped by the modifier
                // check.
                holder.features |= 0x10000000000000L;

            } else if (field.getName().equals(secondaryName)) {
                int modifiers = field.getModifiers();
                if (!Modifier.isPublic(modifiers) && !Modifier.isStatic(modifiers)) {
                    inspector.inspect(holder, ownerClass, field);
                }
                holder.features |= 0x10000000000000L;

            } else if (field.getName().equals(tertiaryName)) {
                int modifiers = field.getModifiers();
                if (!Modifier.isPublic(modifiers) && !Modifier.isStatic(modifiers)) {
                    inspector.inspect(holder, ownerClass, field);
                }
                holder.features |= 0x10000000000000L;
            }
            return;
        default:
            Class returnType = (Class) this.scanner;
            MethodInspector methodInspector = (MethodInspector)this.fieldName;
            Class beanClass = (Class) this.fieldTarget;
            ConfigHolder beanConfig = (ConfigHolder)this.declaringClass;
            String targetName = (String) this.secondName;
            FieldOptions target = (FieldOptions)this.thirdName;
            Method method = (Method) obj;
            // Return types are compared by identity, so a subtype, or int against Integer, does
            // not match.
            if (method.getReturnType() == returnType) {
                FieldOptions methodOptions = new FieldOptions();
                methodInspector.inspect(methodOptions, beanClass, method);
                String resolvedName = methodOptions.name;
                if (resolvedName == null) {
                    // With no explicit name from inspection, the name is derived from the method
                    // using the bean's naming strategy, with "CamelCase" passed as well.
                    resolvedName = NameResolver.fieldNameOf(method, beanConfig.namingStrategy, "CamelCase");
                }
                // The handler is copied only when inspection produced one and the name matches;
                // targetName must be non-null, since equals is called on it.
                if ((methodOptions.handler != null) && targetName.equals(resolvedName)) {
                    target.handler = methodOptions.handler;
                    return;
                }
            }
            return;
        }
    }

    public ReflectionScanner(Set scanner, Function fieldName, ArrayList declaringClass, List secondName, Function fieldTarget, BiConsumer thirdName) {
        this.mode = 0;
        this.scanner = scanner;
        this.fieldName = fieldName;
        this.declaringClass = declaringClass;
        this.secondName = secondName;
        this.fieldTarget = fieldTarget;
        this.thirdName = thirdName;
    }
}
