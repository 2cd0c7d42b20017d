package internal

import f.continue__2
import stop_reversing.LoadingState

/**
 * Any index other than 0 takes the unfiltered path.
 */
internal class SuspendInvokeLambda(private val transform: suspend (Any?, Any?) -> LoadingState?, private val index: Int) : suspend (continue__2, Any?) -> Unit {

    // Index 0 only hands subjects that already are a LoadingState to the transform;
    // any other index transforms every subject.
    override suspend fun invoke(collector: continue__2, value: Any?) {
        when (index) {
            0 -> {
                if (value !is LoadingState) return
                // A null result from the transform means nothing is emitted for this value.
                val data = transform(collector.enum__3, value) ?: return
                collector.class__3(data)
            }
            else -> {
                val data = transform(collector.enum__3, value) ?: return
                collector.class__3(data)
            }
        }
    }
}
