/*
 * Abstract function object on ColorApplyListener whose arity and toString are final, so subclasses
 * cannot override either.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class ContinuationLambda(
    final override val arity: Int,
    completion: Continuation<Any?>?
) : ColorApplyListener(completion), FunctionBase<Any?> {

    public final override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this)
        else
            super.toString()
}
