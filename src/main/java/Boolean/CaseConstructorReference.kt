/*
 * Supplies a shared no-argument function reference that builds a new Registry each time it is
 * invoked, with metadata naming Registry's constructor.
 */
package Boolean

import functions.NullaryFunction
import kotlin.jvm.internal.FunctionReferenceImpl

class CaseConstructorReference(i: Int, c: Class<*>, s: String, s1: String, i1: Int) :
    FunctionReferenceImpl(i, c, s, s1, i1), NullaryFunction {

    override fun invoke(): Any {
        return Registry()
    }

    companion object {
        @JvmField
        val INSTANCE = CaseConstructorReference(0, Registry::class.java, "<init>", "<init>()V", 0)
    }
}
