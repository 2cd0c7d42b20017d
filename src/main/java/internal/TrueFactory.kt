package internal

import functional.Producer
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to EmptyMarker's no-arg constructor; each invoke returns a new instance.
 */
object TrueFactory : FunctionReferenceImpl(
    0,
    EmptyMarker::class.java,
    "<init>",
    "<init>()V",
    0,
), Producer {
    override fun invoke(): Any = EmptyMarker()
}
