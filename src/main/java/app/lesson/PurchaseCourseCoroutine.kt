/*
 * Lets LessonFragment.purchaseCourse be launched as a coroutine body. The class implements the
 * suspend function type that builders such as launch take, and invoke only calls through to the
 * fragment.
 */
package app.lesson

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body started by PurchaseCallback once billing is connected: runs the course purchase
 * of the lesson list (product lookup, then the billing flow).
 */
class PurchaseCourseCoroutine(private val fragment: LessonFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.purchaseCourse()
    }
}
