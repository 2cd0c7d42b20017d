package cn.melberia.qdds

import android.app.Activity
import app.core.xposed.ActivityTracker
import de.robv.android.xposed.AndroidAppHelper
import de.robv.android.xposed.XC_MethodHook
import java.lang.ref.WeakReference

/**
 * The module inside the reader's process, created once with the reader's class loader. Its late init runs once the
 * reader's application exists.
 */
class HookEntry(val classLoader: ClassLoader) {
    companion object {
        /** The reader's activity that was resumed last, kept by ActivityTracker. */
        @JvmField
        var topActivity: WeakReference<Activity>? = null

        /** The one-shot hook that runs startLateHook; HookCallback removes it after the first call. */
        @JvmField
        var lateInitHook: XC_MethodHook.Unhook? = null
    }

    fun startLateHook() {
        AndroidAppHelper.currentApplication().registerActivityLifecycleCallbacks(ActivityTracker())
    }
}
