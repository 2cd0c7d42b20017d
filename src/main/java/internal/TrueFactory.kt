/*
 * A reusable no-argument constructor reference whose invoke builds a new EmptyMarker on every
 * call.
 */
package internal

import kotlin.jvm.internal.FunctionReferenceImpl

object TrueFactory : FunctionReferenceImpl(
    0,
    EmptyMarker::class.java,
    "<init>",
    "<init>()V",
    0,
), Function0<Any> {
    override fun invoke(): Any = EmptyMarker()
}
