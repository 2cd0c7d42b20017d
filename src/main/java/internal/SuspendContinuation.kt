/*
 * Keeps the state a suspending call in Coroutines needs across suspension, with the fields below
 * plus the received result and a label. When resumed, invokeSuspend records the result, flags the
 * label, and re-enters Coroutines.resume with this object.
 */
package internal

import callbacks.Completion
import app.coroutine.ContinuationBase
import headers.HeaderValue
import kotlin.jvm.internal.Ref

class SuspendContinuation(completion: Completion<Any?>?) : ContinuationBase(completion) {
    var numberType: Flows.FlowWrapper? = null
    var contextRef: Engines.HttpEngine? = null
    var javaxRef: holders.Holder? = null
    var firstRef: Ref.ObjectRef<*>? = null
    var secondRef: Ref.ObjectRef<*>? = null
    var trueRef: HeaderValue? = null
    var tag: String? = null
    var thirdRef: Ref.ObjectRef<*>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        // Stored before re-entry so the resumed call can read the value this continuation
        // received.
        this.result = result
        // Sets the sign bit so the suspending function knows it is being resumed
        this.label = this.label or Int.MIN_VALUE
        return Coroutines.resume(null, null, null, null, this)
    }
}
