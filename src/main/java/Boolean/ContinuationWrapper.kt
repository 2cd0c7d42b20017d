/*
 * A suspendable three-argument lambda is compiled into a state machine here. invoke builds a fresh
 * instance holding the collector and payload, then starts invokeSuspend. invokeSuspend passes the
 * payload to body and hands any non-null Payload result to the collector's class__3. It returns
 * COROUTINE_SUSPENDED whenever either call suspends, and label records where to resume.
 */
package Boolean

import a0.goto__2
import a0.implements__2
import f.continue__2
import model.Payload
import q.catch__2
import app.coroutine.else__2

class ContinuationWrapper(val body: goto__2, completion: catch__2?, val switchId: Int) : else__2(3, completion),
    implements__2 {

    var label: Int = 0
    var collector: continue__2? = null
    var value: Payload? = null

    override fun invoke(collector: Any?, value: Any?, completion: Any?): Any? {
        val flowCollector = collector as continue__2?
        val payload = value as Payload?
        val continuation = completion as catch__2?
        val next = if (switchId == 0)
            // Each call gets its own instance, so label and the fields start fresh; any nonzero
            // switchId becomes 1.
            ContinuationWrapper(body, continuation, 0) else ContinuationWrapper(body, continuation, 1)
        next.collector = flowCollector
        next.value = payload
        return next.invokeSuspend(m.throw__2.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = r.assert__2.COROUTINE_SUSPENDED
        var outcome = result
        val collector: continue__2?
        // label 0: start, 1: resumed after body, 2: resumed after emitting
        when (label) {
            0 -> {
                assert_.assert__2.Com4(outcome)
                collector = this.collector
                label = 1
                outcome = body.invoke(value, this)
                if (outcome === suspended) {
                    return suspended
                }
            }
            1 -> {
                collector = this.collector
                assert_.assert__2.Com4(outcome)
            }
            2 -> {
                assert_.assert__2.Com4(outcome)
                return m.throw__2.INSTANCE
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Both the direct path and a resume at label 1 reach here with outcome holding the body's
        // result; null skips emitting.
        val res = outcome as Payload?
        if (res != null) {
            // The field is cleared before emitting, and the local copy is used for the call.
            this.collector = null
            label = 2
            if (collector!!.class__3(res, this) === suspended) {
                return suspended
            }
        }
        return m.throw__2.INSTANCE
    }
}
