package app.core.xposed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import cn.melberia.qdds.HookEntry
import java.lang.ref.WeakReference

/**
 * Keeps HookEntry.topActivity on the last resumed activity, held weakly so it does not keep that
 * activity alive.
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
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
