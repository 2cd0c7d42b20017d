/*
 * Abstract function object with a fixed arity that is also a ContinuationBase linked to an
 * optional completion.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class ArityLambda(
    override val arity: Int,
    completion: Continuation<Any?>?
) : ContinuationBase(completion), FunctionBase<Any?> {

    override fun toString(): String {
        // Without a completion, Reflection renders it as a lambda; otherwise the superclass text
        // is used.
        return if (completion == null)
            Reflection.renderLambdaToString(this)
        else
            super.toString()
    }
}
