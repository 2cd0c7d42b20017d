package cn.melberia.qdds

import StringTable.StringDecoder
import android.app.Activity
import app.core.xposed.ActivityTracker
import app.core.xposed.HookCallback
import app.longclick.LongClickHost
import de.robv.android.xposed.AndroidAppHelper
import de.robv.android.xposed.XC_MethodHook
import de.robv.android.xposed.XposedBridge
import hook.ColorHook
import hook.ShelfSyncHook
import app.setup.SetupAction
import java.lang.ref.WeakReference
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.luckypray.dexkit.DexKitBridge
import org.luckypray.dexkit.query.FindClass
import org.luckypray.dexkit.query.FindMethod
import org.luckypray.dexkit.query.matchers.ClassMatcher
import org.luckypray.dexkit.query.matchers.FieldMatcher
import org.luckypray.dexkit.query.matchers.MethodMatcher

/**
 * The module inside the reader's process, created once with the reader's package and class loader. Its late init
 * runs once the reader's application exists.
 */
class HookEntry(val classLoader: ClassLoader, val packageName: String) {
    companion object {
        /** The reader's activity that was resumed last, kept by ActivityTracker. */
        @JvmField
        var topActivity: WeakReference<Activity>? = null

        /** The one-shot hook that runs startLateHook; HookCallback removes it after the first call. */
        @JvmField
        var lateInitHook: XC_MethodHook.Unhook? = null
    }

    @Suppress("UNCHECKED_CAST")
    fun startLateHook() {
        AndroidAppHelper.currentApplication().registerActivityLifecycleCallbacks(ActivityTracker())
        startKoin { modules(module(moduleDeclaration = SetupAction(8) as Module.() -> Unit)) }
        DexKitBridge.create(classLoader, true).use { bridge ->
            hookTabs(bridge)
            for (hook in listOf(ColorHook(classLoader, bridge, packageName), ShelfSyncHook(classLoader, bridge, packageName))) {
                hook.init()
                hook.hook()
            }
        }
    }

    /** Hooks the reader's methods whose argument is the object that holds its tab map. */
    private fun hookTabs(bridge: DexKitBridge) {
        val tabMap = FieldMatcher.create().name(StringDecoder.decode(-41674904064926L)).type(Map::class.java)
        val holders = bridge.findClass(FindClass.create().searchPackages(packageName).matcher(ClassMatcher.create().addField(tabMap)))
        val host = LongClickHost()
        for (holder in holders) {
            val methods = bridge.findMethod(FindMethod.create().searchPackages(packageName)
                .matcher(MethodMatcher.create().paramTypes(holder.getInstance(classLoader))))
            for (method in methods) {
                XposedBridge.hookMethod(method.getMethodInstance(classLoader), HookCallback(host, HookCallback.MODE_CONTEXT))
            }
        }
    }
}
