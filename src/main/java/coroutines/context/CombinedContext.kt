/*
 * Stores a coroutine context as a chain of nodes. Each node adds one element to the right of a
 * left context, and the chain ends in a single element. Lookups and equality walk from the newest
 * element back, minusKey rebuilds only the nodes it must, and fold visits elements oldest first.
 */
package coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext
import java.io.Serializable

/**
 * Context made of a [left] context and one [element] added on its right.
 */
@PublishedApi
internal class CombinedContext(
    val element: Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // If the sizes match and every element of this is found in other under its key, the two
        // contexts are equal, whatever order they were built in.
        if (other !is CombinedContext || other.size() != size()) return false
        return other.containsAll(this)
    }

    /**
     * Returns true if this context holds the given [element] under its key.
     */
    private fun contains(element: Element): Boolean = get(element.key) == element

    /**
     * Returns true if this context contains all elements of the given [context].
     */
    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The chain's last left is treated as one Element and checked like the others.
                return contains(next as Element)
            }
        }
    }

    /**
     * Returns the number of elements in this context.
     */
    private fun size(): Int {
        var cur = this
        // Starts at 2 to count this node's element and the tail; C(c, C(b, a)) counts 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override operator fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            // A match nearer the right end is returned before any match further left.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) cur = next else return next[key]
        }
    }


    override fun minusKey(key: Key<*>): CoroutineContext {
        // When this node's element has the key, the whole left is returned without being searched.
        element[key]?.let { return left }
        // For C(b, a) with a's key removed, a.minusKey yields the empty context, so b alone is
        // returned; if left comes back unchanged, this node is kept as it is.
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * Because fold puts the oldest element first, C(b, a) prints as [a, b].
     */
    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"

}
