/*
 * Pipeline stage that writes its input using the fixed charset, descriptor and optional handler,
 * and passes the result to the delegate stage.
 */
package stop_it

import app.io.PreferenceItem
import conversion.Session
import pipeline.Stage
import typeinfo.Descriptor
import java.nio.charset.Charset

class DualStageStep(
    val delegate: Stage,
    val charset: Charset,
    val descriptor: Descriptor,
    val handler: PreferenceItem?,
    val stage: Int
) : Stage {

    override suspend fun process(o: Any?) {
        // Stage 0 casts the input to Session and any other value casts it to SerialWriter, so an
        // input of the wrong type makes the cast throw.
        when (stage) {
            0 -> {
                val session = o as Session
                delegate.process(session.write(charset, descriptor, handler))
            }

            else -> {
                val writer = o as SerialWriter
                delegate.process(writer.write(charset, descriptor, handler))
            }
        }
    }
}
