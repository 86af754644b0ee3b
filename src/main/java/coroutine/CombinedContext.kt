/*
 * Keeps a coroutine context as an immutable chain that grows to the left: each node pairs one
 * element with the context before it, and the chain ends in a single element. Lookups walk from
 * the newest element leftward, fold visits the oldest first, minusKey rebuilds only the nodes that
 * change, and equality compares sizes plus key-by-key membership.
 */
package coroutine

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext constructor(
    private val left: CoroutineContext,
    private val element: Element
) : CoroutineContext, Serializable {
    /**
     * Walks the chain in a loop rather than by recursion and returns the first match found from
     * the right.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * For ((A, B), C) the operation sees A, then B, then C.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // An identical left means nothing was removed below, so this node is reused; a left
            // that became empty leaves just the element.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    private fun size(): Int {
        var cur = this
        // Starts at 2 because the last node holds two elements, so ((A, B), C) counts 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: Element): Boolean = get(element.key) == element

    private fun containsAll(
        context: CombinedContext
    ): Boolean {
        var cur = context

        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return contains(next as Element)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is CombinedContext) {
                val otherCombinedContext = other as CombinedContext
                // Equal sizes, plus every element of this being found by key in other, means both
                // chains hold the same elements.
                if (otherCombinedContext.size() == this.size() && otherCombinedContext.containsAll(this)) {
                    return true
                }
            }

            return false
        } else {
            return true
        }
    }

    override fun hashCode(): Int = this.left.hashCode() + this.element.hashCode()

    override fun toString(): String {
        val builder = StringBuilder("[")
        val elements = this.fold(
            "",
            operation = { acc: String, element: Element ->
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
        )

        return builder.append(elements).append(']').toString()
    }
}
