package cn.melberia.qdds;

import android.app.Application;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.util.Map;

import bridge.HookBootstrap;
import de.robv.android.xposed.XposedBridge;
import de.robv.android.xposed.callbacks.XC_InitPackageResources;
import de.robv.android.xposed.callbacks.XC_LoadPackage;
import host.reader.ReaderApp;

/** The framework's part in tests: fresh module state, load calls, and the reader's start through the hooks. */
public final class FrameworkHost {
    private FrameworkHost() {
    }

    /** Robolectric keeps one class loader across tests, so the module's statics are cleared before each. */
    public static void reset() throws Exception {
        clear(XposedBridge.class, "HOOKS");
        Field entry = HookBootstrap.class.getDeclaredField("entry");
        entry.setAccessible(true);
        entry.set(null, null);
        HookEntry.lateInitHook = null;
        HookEntry.topActivity = null;
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    private static void clear(Class<?> cls, String mapField) throws Exception {
        Field field = cls.getDeclaredField(mapField);
        field.setAccessible(true);
        ((Map<?, ?>) field.get(null)).clear();
    }

    public static XC_LoadPackage.LoadPackageParam loadParam(String packageName) {
        XC_LoadPackage.LoadPackageParam param = new XC_LoadPackage.LoadPackageParam();
        param.packageName = packageName;
        param.classLoader = FrameworkHost.class.getClassLoader();
        return param;
    }

    public static XC_InitPackageResources.InitPackageResourcesParam resourcesParam(String packageName) {
        XC_InitPackageResources.InitPackageResourcesParam param = new XC_InitPackageResources.InitPackageResourcesParam();
        param.packageName = packageName;
        return param;
    }

    public static Member applicationOnCreate() throws NoSuchMethodException {
        return Application.class.getDeclaredMethod("onCreate");
    }

    /** Loads the module into the reader and starts the reader's application through its hooks. */
    public static ReaderApp startReader() throws Throwable {
        new HookEntryInit().handleLoadPackage(loadParam(ReaderApp.PACKAGE));
        ReaderApp app = (ReaderApp) org.robolectric.RuntimeEnvironment.getApplication();
        XposedBridge.invokeHooked(applicationOnCreate(), app);
        return app;
    }
}
