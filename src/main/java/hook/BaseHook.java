/*
 * Base for hooks that hold the target app's ClassLoader and a DexKitBridge, and use them to find
 * classes and methods by their shape rather than their names. Subclasses put their work in hook(),
 * and init() is an empty default they may override. Both finder helpers build a DexKit query
 * limited to one package, then turn DexKit results into reflection objects through the stored
 * ClassLoader.
 */
package hook;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.luckypray.dexkit.DexKitBridge;
import org.luckypray.dexkit.query.FindClass;
import org.luckypray.dexkit.query.FindMethod;
import org.luckypray.dexkit.query.matchers.ClassMatcher;
import org.luckypray.dexkit.query.matchers.FieldMatcher;
import org.luckypray.dexkit.query.matchers.MethodMatcher;
import org.luckypray.dexkit.result.ClassData;
import org.luckypray.dexkit.result.MethodData;

public abstract class BaseHook {
    public final ClassLoader classLoader;
    public final DexKitBridge dexKitBridge;

    public abstract void hook();

    public BaseHook(ClassLoader classLoader, DexKitBridge dexKitBridge) {
        this.classLoader = classLoader;
        this.dexKitBridge = dexKitBridge;
    }

    public final DexKitBridge getDexKitBridge() {
        return this.dexKitBridge;
    }

    public final ClassLoader getClassLoader() {
        return this.classLoader;
    }

    public void init() {
    }

    /** The app's class under the package that has all the model's instance fields (names and types), or null. */
    protected Class<?> findClassLike(String packageName, Class<?> model) throws ClassNotFoundException {
        // Each non-static field of the model adds one name-and-type condition to the matcher.
        // Static fields are skipped, so constants declared on the model do not narrow the search.
        ClassMatcher matcher = ClassMatcher.create();
        for (Field field : model.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                matcher.addField(FieldMatcher.create().name(field.getName()).type(field.getType()));
            }
        }
        // Only the first match is loaded and returned, and later matches are ignored. When DexKit
        // finds nothing, the loop body never runs and null is returned.
        for (ClassData found : dexKitBridge.findClass(FindClass.create().searchPackages(packageName).matcher(matcher))) {
            return found.getInstance(classLoader);
        }
        return null;
    }

    /** The app's methods under the package that the matcher accepts. */
    protected List<Method> findMethods(String packageName, MethodMatcher matcher) throws ReflectiveOperationException {
        List<Method> found = new ArrayList<>();
        // Each match is loaded through classLoader in the order DexKit returns it. When nothing
        // matches, the caller gets an empty list rather than null.
        for (MethodData method : dexKitBridge.findMethod(FindMethod.create().searchPackages(packageName).matcher(matcher))) {
            found.add(method.getMethodInstance(classLoader));
        }
        return found;
    }
}
