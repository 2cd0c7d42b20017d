package app.core.xposed

import StringTable.StringDecoder
import android.app.Activity
import android.app.Application
import android.os.Bundle
import cn.melberia.qdds.HookEntry
import java.lang.ref.WeakReference
import java.util.Objects

/**
 * Keeps HookEntry.topActivity on the last resumed activity, held weakly so it does not keep that
 * activity alive.
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // 以下解码与 toString 的结果均未被使用
        StringDecoder.decode(-63484747994014L)
        Objects.toString(activity)
        StringDecoder.decode(-63570647339934L)
        Objects.toString(savedInstanceState)
        // With no extras the loop is skipped.
        activity.intent.extras?.let {
            StringDecoder.decode(-63583532241822L)
            StringDecoder.decode(-63678021522334L)
            for (key in it.keySet()) {
                StringDecoder.decode(-63772510802846L)
                StringDecoder.decode(-63806870541214L)
                Objects.toString(it.get(key))
            }
            StringDecoder.decode(-63828345377694L)
            StringDecoder.decode(-63922834658206L)
        }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        HookEntry.topActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Clears only when the destroyed activity is the current top one, so a newer resumed
        // activity is not lost.
        if (activity == HookEntry.topActivity?.get()) {
            HookEntry.topActivity = null
        }
    }
}
