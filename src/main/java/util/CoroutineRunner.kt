package util

import app.hook.LabelledCoroutine
import de.robv.android.xposed.XposedBridge
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The module's coroutines: they run off the main thread, and a failure is logged to the Xposed log instead of
 * reaching the reader.
 */
object CoroutineRunner {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, t -> XposedBridge.log(t) })

    /** Runs the suspend block (a CoroutineScope.() -> Unit) once. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(block: Function2<Any?, Any?, Any?>): Job =
        scope.launch(block = LabelledCoroutine(block, null) as suspend CoroutineScope.() -> Unit)
}
