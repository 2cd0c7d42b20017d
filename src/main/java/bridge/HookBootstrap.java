package bridge;

import android.app.Application;

import app.core.xposed.HookCallback;

import cn.melberia.qdds.HookEntry;

import com.highcapable.yukihookapi.hook.xposed.bridge.status.YukiHookModuleStatus;

import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XposedBridge;
import de.robv.android.xposed.callbacks.XC_InitPackageResources;
import de.robv.android.xposed.callbacks.XC_LoadPackage;

import util.ResultUtils;

/**
 * Joins the framework's calls (HookEntryInit) to the module. The trailing int of bootstrap and load is the Kotlin
 * default-argument mask of the call; the arguments passed are used as they are.
 */
public final class HookBootstrap {
    /** The module's own application id, which HookEntryInit compares with. */
    public static final String MODULE_PACKAGE = "cn.example.qdds";
    public static boolean initialized;
    private static HookEntry entry;

    private HookBootstrap() {
    }

    /**
     * Runs in the module's own process: makes YukiHookModuleStatus report the module active with the bridge's tag
     * and version, or, for the resources call, resources hooks supported.
     */
    public static void bootstrap(ClassLoader classLoader, boolean isResources, int mask) {
        try {
            Class<?> status = classLoader == null ? YukiHookModuleStatus.class
                    : Class.forName(YukiHookModuleStatus.class.getName(), false, classLoader);
            if (isResources) {
                replace(status, "_____4", true);
            } else {
                replace(status, "_____3", true);
                replace(status, "_____2", XposedBridge.TAG);
                replace(status, "____", XposedBridge.getXposedVersion());
            }
        } catch (Throwable t) {
            ResultUtils.logError("Failed to hook the module's status", t, 1);
        }
    }

    private static void replace(Class<?> cls, String method, Object value) throws NoSuchMethodException {
        XposedBridge.hookMethod(cls.getDeclaredMethod(method), new XC_MethodHook() {
            @Override
            protected void beforeHookedMethod(MethodHookParam param) {
                param.setResult(value);
            }
        });
    }

    /**
     * For a package other than the module's own, creates the HookEntry once with that package's class loader and
     * installs the late-init hook on Application.onCreate, which the reader calls as soon as its application exists.
     */
    public static void load(boolean isZygote, XC_LoadPackage.LoadPackageParam lpparam,
                            XC_InitPackageResources.InitPackageResourcesParam resparam, int mask) {
        if (lpparam == null || entry != null || MODULE_PACKAGE.equals(lpparam.packageName)) {
            return;
        }
        try {
            entry = new HookEntry(lpparam.classLoader, lpparam.packageName);
            HookEntry.lateInitHook = XposedBridge.hookMethod(Application.class.getDeclaredMethod("onCreate"),
                    new HookCallback(entry, HookCallback.MODE_GLOBAL));
        } catch (Throwable t) {
            ResultUtils.logError("Failed to load into " + lpparam.packageName, t, 1);
        }
    }
}
