@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines.start

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Runs [block] on [receiver] once, within the given [context].
 */
@Suppress("UNCHECKED_CAST")
internal class ContextualCoroutine<R, T>(
    completion: Continuation<T>,
    context: CoroutineContext,
    private val block: suspend R.() -> T,
    private val receiver: R
) : ContinuationImpl(completion as Continuation<Any?>, context) {

    // State machine: 0 before the start, 1 while the block runs, 2 once it has been resumed.
    private var state = 0

    /**
     * Runs under the given context. The first call starts the block and the second returns its
     * resumed result. Any later call throws.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (state) {
            0 -> {
                state = 1
                result.getOrThrow() // Rethrow exception if trouble
                (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
            }
            1 -> {
                state = 2
                // Returns the block's value, or throws its failure, as the coroutine's result.
                result.getOrThrow() // Rethrow exception if trouble
            }
            else -> error("This coroutine had already completed")
        }
}
