/*
 * One-argument callback singleton ignoring its possibly null element and returning UnitValue.
 */
package functions

import callbacks.ActionFunction
import kotlin.jvm.internal.Lambda
import core.UnitValue
import nodes.Element

object UnitLambdaOne : Lambda<UnitValue>(1), ActionFunction<Element<*>?> {
    override fun invoke(element: Element<*>?): Any? {
        return UnitValue
    }
}
