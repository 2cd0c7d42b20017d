/*
 * Zero-argument lambda singleton whose invocation always returns null.
 */
package functions

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object NullLambda : Lambda<Nothing?>(0), Function0<Nothing?> {
    override fun invoke(): Nothing? {
        return null
    }
}
