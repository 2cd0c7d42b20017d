/*
 * Runs one of several single-argument callbacks against a target fixed at construction, chosen by
 * an integer kind that also decides the target's expected type. The kinds write a boolean
 * preference, release a resource, restart the app from a dialog's activity, or append edited text
 * to a stored list. Unknown kinds return null.
 */
package Boolean

import StringTable.StringDecoder
import android.app.Activity
import app.hook.AppHelper
import app.hook.AppSettings
import app.hook.PrefsProvider
import cn.melberia.qdds.util.CustomEditText
import config.RestartDialog
import java.io.Closeable
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import ui.AppRestarter

class MultiActionFunction(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            13 -> {
                val pair = p1 as Pair<*, *>
                // Writes the pair's string key and boolean value synchronously and returns
                // commit's success flag, so Pair("x", true) stores true under "x".
                return (target as PrefsProvider).preferences.edit().putBoolean(pair.first as String, pair.second as Boolean).commit()
            }
            12 -> {
                (target as Closeable).close()
                return Unit
            }
            1 -> {
                (target as Closeable?)?.close()
                return Unit
            }
            8 -> {
                (target as Job).cancel()
                return Unit
            }
            10 -> {
                (target as DisposableHandle).dispose()
                return Unit
            }
            14 -> {
                val context = (target as RestartDialog).anchorView.context
                val activity = context as Activity
                // The anchor view's context must be an Activity, otherwise the cast throws before
                // any restart.
                AppRestarter.restart(activity)
                // the restart call does not return normally
                throw NullPointerException()
            }
            15 -> {
                val text = (target as CustomEditText).editText.text.toString()
                val preference = AppSettings.listPreference
                val properties = AppSettings.`$$delegatedProperties`
                // Splits the stored string into entries, appends the new text, joins them with the
                // separator and writes the result back through the same property. Stored entries a
                // and b plus the text c give three entries.
                preference.storeValue(
                    (AppHelper.splitEntries(preference.loadValue(properties[37]) as String) + text).joinToString(
                        StringDecoder.decode(-122158296224670L)
                    ),
                    properties[37]
                )
                return Unit
            }
            // The library's other lambdas merged here (ktor plugin and engine handlers, serializer descriptors,
            // collection printing) cannot be built against the served libraries and are left out.
            else -> return null
        }
    }
}
