/*
 * Adapts a function reference whose invoke depends on kind. Kind 0 logs the argument, stops the
 * receiver as a ReceiverTarget and returns UnitValue. Any other kind passes the argument as the
 * continuation to the receiver's emit.
 */
package app.scroll

import HookSupport.ErrorLogger
import continuations.Continuation
import core.UnitValue
import flow.FlowCollector
import functions.ActionFunction
import kotlin.jvm.internal.AdaptedFunctionReference
import suspension.CoroutineSingletons
import targets.ReceiverTarget

class ReferenceInvoker(
    arity: Int,
    receiver: Any?,
    delegate: Class<*>,
    name: String,
    signature: String,
    modifiers: Int,
    @JvmField val kind: Int
) : AdaptedFunctionReference(arity, receiver, delegate, name, signature, modifiers), ActionFunction {
    override fun invoke(a: Any?): Any? = when (kind) {
        0 -> {
            ErrorLogger.log(a)
            (receiver as ReceiverTarget).stop(null)
            UnitValue
        }
        else -> {
            val r = (receiver as FlowCollector<Any?>).emit(a as Continuation<Any?>)
            // The suspension marker is passed back unchanged so the caller can suspend. Any other
            // result becomes UnitValue.
            if (r != CoroutineSingletons.COROUTINE_SUSPENDED) {
                UnitValue
            } else {
                r
            }
        }
    }
}
