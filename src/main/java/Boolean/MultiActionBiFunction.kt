/*
 * Runs one of two callbacks against a target fixed at construction, chosen by an integer kind. The
 * target's expected type depends on the kind, so a mismatch fails with ClassCastException. Kind 1
 * shares a backup through a chooser, kind 2 fills a string-values builder, and any other kind
 * returns null.
 */
package Boolean

import StringTable.StringDecoder
import android.app.Fragment
import android.content.Intent
import android.net.Uri
import app.hook.SettingsFragment
import app.hook.AppHelper
import app.hook.ToastHelper
import io.ktor.util.StringValuesBuilder
import java.io.File

class MultiActionBiFunction(@JvmField val target: Any?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            1 -> {
                val fragment: Fragment = target as SettingsFragment
                val which = p2 as Int
                // Index 0 checks the backup directory and any other index checks the backup file.
                // Either way, the shared uri is built from the package name, not from that path.
                if ((if (which == 0) AppHelper.getBackupDir() else AppHelper.backupFile.value as File).exists()) {
                    val uri = Uri.parse(
                        StringDecoder.decode(-85599534601118L) + fragment.activity.packageName +
                            StringDecoder.decode(-85646779241374L)
                    )
                    val activity = fragment.activity
                    val intent = Intent()
                    intent.action = StringDecoder.decode(-85779923227550L)
                    intent.putExtra(StringDecoder.decode(-85895887344542L), uri)
                    // Lets the receiving app read the shared uri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.type = StringDecoder.decode(-86016146428830L)
                    activity.startActivity(Intent.createChooser(intent, StringDecoder.decode(-86054801134494L)))
                } else {
                    // When the chosen location does not exist, the user only gets a toast and no
                    // intent is started.
                    ToastHelper.showToast(StringDecoder.decode(-86076275970974L))
                }
                Unit
            }
            2 -> {
                (target as StringValuesBuilder).appendAll(p1 as String, p2 as List<String>)
                Unit
            }
            // The library's other lambdas merged here (header copies, delimiter finders, the flow context check)
            // cannot be built against the served libraries and are left out.
            else -> null
        }
    }
}
