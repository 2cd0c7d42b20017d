/*
 * Singleton two-argument function reference, described as DensityUtil.min(II)I, returning the
 * smaller int via Math.min.
 */
package functions

import callbacks.Invoker
import numeric.DensityUtil
import kotlin.jvm.internal.FunctionReferenceImpl

object MathMinFunction : FunctionReferenceImpl(2, DensityUtil::class.java, "min", "min(II)I", 1),
    Invoker<Int, Int, Int> {
    override fun invoke(a: Int, b: Int): Int {
        return Math.min(a, b)
    }
}
