@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines.start

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

@Suppress("UNCHECKED_CAST")
internal class RestrictedCoroutine<R, T>(
    private val receiver: R,
    completion: Continuation<T>,
    private val block: suspend R.() -> T,
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {

    // State machine: 0 before the start, 1 while the block runs, 2 once it has been resumed.
    private var state = 0

    /**
     * The first call starts the block and the second returns its resumed result. Any further call
     * throws.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (state) {
            0 -> {
                state = 1
                // A failed start result is thrown before the block runs.
                result.getOrThrow() // Rethrow exception if trouble
                (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
            }
            1 -> {
                state = 2
                result.getOrThrow() // Rethrow exception if trouble
            }
            else -> error("This coroutine had already completed")
        }
}
