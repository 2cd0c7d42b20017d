package hook;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import cn.melberia.qdds.model.ConfigColorsModel;

import de.robv.android.xposed.XposedBridge;
import de.robv.android.xposed.XposedHelpers;

import org.luckypray.dexkit.DexKitBridge;
import org.luckypray.dexkit.query.matchers.MethodMatcher;

/**
 * Custom colours: finds the reader's colours class (the one with all of ConfigColorsModel's fields) and the methods
 * that return it. The methods of the colours class itself give its defaults (kind 1 hook); the others give the colours
 * in use (kind 0 hook).
 */
public final class ColorHook extends BaseHook {
    public final String packageName;
    public Class<?> colorsClass;
    public final List<Method> colorsGetters = new ArrayList<>();

    public ColorHook(ClassLoader classLoader, DexKitBridge dexKitBridge, String packageName) {
        super(classLoader, dexKitBridge);
        this.packageName = packageName;
    }

    @Override
    public void init() {
        try {
            colorsClass = findClassLike(packageName, ConfigColorsModel.class);
            if (colorsClass != null) {
                colorsGetters.addAll(findMethods(packageName, MethodMatcher.create().returnType(colorsClass)));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void hook() {
        for (Method getter : colorsGetters) {
            XposedBridge.hookMethod(getter, getter.getDeclaringClass() == colorsClass
                    ? new ColorConfigHook(colorsClass, this) : new ColorConfigHook(this));
        }
    }

    /** Writes the model's colours into the reader's colours object; a model without a header image keeps the reader's. */
    public static void applyColors(ColorHook hook, Object result, ConfigColorsModel model) {
        for (Field field : ConfigColorsModel.class.getDeclaredFields()) {
            try {
                Object value = field.get(model);
                if (value != null) {
                    XposedHelpers.setObjectField(result, field.getName(), value);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
