/*
 * Casts its argument to NodeBase and then throws NullPointerException, so a value of another type
 * raises ClassCastException.
 */
package app.scroll

import functions.ActionFunction
import kotlin.jvm.internal.Lambda

object ThrowingLambda : Lambda<Any?>(1), ActionFunction {
    override fun invoke(o: Any?): Nothing {
        o as NodeBase
        throw NullPointerException()
    }
}
