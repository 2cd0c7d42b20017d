/*
 * Logs its argument through ErrorLogger and then always throws NullPointerException, so invoke
 * never returns.
 */
package app.scroll

import HookSupport.ErrorLogger
import functions.ActionFunction
import kotlin.jvm.internal.Lambda

object ImportingThrowLambda : Lambda<Any?>(1), ActionFunction {
    override fun invoke(e: Any?): Nothing {
        ErrorLogger.log(e)
        throw NullPointerException()
    }
}
