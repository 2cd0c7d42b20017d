/*
 * Singleton two-argument function reference, described as DensityUtil.max(II)I, returning the
 * larger int via Math.max.
 */
package functions

import callbacks.Invoker
import numeric.DensityUtil
import kotlin.jvm.internal.FunctionReferenceImpl

object MathMaxFunction : FunctionReferenceImpl(2, DensityUtil::class.java, "max", "max(II)I", 1),
    Invoker<Int, Int, Int> {
    override fun invoke(a: Int, b: Int): Int {
        return Math.max(a, b)
    }
}
