/*
 * A reusable no-argument constructor reference whose invoke builds a new CharsetConfig on every
 * call.
 */
package internal

import kotlin.jvm.internal.FunctionReferenceImpl

object SynchronizedFactory : FunctionReferenceImpl(
    0,
    CharsetConfig::class.java,
    "<init>",
    "<init>()V",
    0,
), Function0<Any> {
    override fun invoke(): Any = CharsetConfig()
}
