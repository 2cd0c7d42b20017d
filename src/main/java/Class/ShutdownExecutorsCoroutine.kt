/*
 * Runs a suspendable two-argument lambda that looks up a Worker from owner.factory under
 * PreferenceItem.key, runs it, and shuts down the owner's executors once the worker is done.
 * invoke builds a fresh instance through create and starts it with UnitValue. label records
 * whether the worker has been started: 0 on first entry, 1 on resume after a suspension. The
 * executors are left running while the worker is suspended and are torn down when the body returns
 * or throws.
 */
package Class

import app.coroutine.ArityLambda
import continuations.Continuation
import core.UnitValue
import executors.ExecutorHolder
import functions.Invoker
import hooks.HookCompanion
import hooks.PreferenceItem
import hooks.Worker
import results.checkResult
import suspension.CoroutineSingletons
import java.util.concurrent.ThreadPoolExecutor

class ShutdownExecutorsCoroutine(
    @JvmField val owner: ExecutorRegistry,
    completion: Continuation<*>?
) : ArityLambda(2, completion), Invoker {
    /**
     * Any value other than 0 or 1 makes invokeSuspend throw IllegalStateException.
     */
    @JvmField
    var label = 0

    override fun create(ownerScope: Any?, completion: Continuation<*>): Continuation<*> =
        ShutdownExecutorsCoroutine(owner, completion)
    override fun invoke(ownerScope: Any?, completion: Any?): Any? =
        (create(ownerScope as HookCompanion, completion as Continuation<*>) as ShutdownExecutorsCoroutine).invokeSuspend(UnitValue)
    override fun invokeSuspend(result: Any?): Any? {
        val holders = owner.holders
        when (label) {
            0 -> checkResult(result)
            1 -> {}
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        var suspended = false
        try {
            if (label == 0) {
                val handle = owner.factory.resolve(PreferenceItem.key) as Worker
                // label is set before run so that a resume after suspension takes the else branch
                // and does not start a second worker.
                label = 1
                val outcome = handle.run(this)
                if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    suspended = true
                    return outcome
                }
            } else {
                // If checkResult throws on the resumed result, the finally block still releases
                // the guards and shuts down the executors.
                checkResult(result)
            }
        } finally {
            // The executors stay up while the worker is suspended
            if (!suspended) {
                // For each holder, its guard is released before its executor is shut down;
                // shutdown stops new tasks but lets queued ones finish.
                for ((_, value) in holders) {
                    val holder = value as ExecutorHolder
                    holder.guard.release()
                    (holder.executor.get() as ThreadPoolExecutor).shutdown()
                }
            }
        }
        return UnitValue
    }
}
