/*
 * One-argument callback singleton ignoring its possibly null node and returning UnitValue.
 */
package functions

import callbacks.ActionFunction
import kotlin.jvm.internal.Lambda
import core.UnitValue

object UnitLambdaTwo : Lambda<UnitValue>(1), ActionFunction<Node<*>?> {
    override fun invoke(node: Node<*>?): Any? {
        return UnitValue
    }
}
