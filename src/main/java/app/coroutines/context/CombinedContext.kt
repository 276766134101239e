package app.coroutines.context

import app.coroutines.context.CoroutineContext.Element
import app.coroutines.context.CoroutineContext.Key

/**
 * A context of two or more elements: the [left] part plus one [element] added last.
 */
internal class CombinedContext(
        private val left: CoroutineContext,
        private val element: Element
) : CoroutineContext {

    override fun <E : Element> get(key: Key<E>): E? {
        // The newest element wins, so the lookup runs from the right end to the left.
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

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
            operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    override fun equals(other: Any?): Boolean =
            this === other || other is CombinedContext && toList() == other.toList()

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String = "[" + toList().joinToString(", ") + "]"

    // The elements from left to right.
    private fun toList(): List<Element> = fold(ArrayList()) { acc, e -> acc.add(e); acc }
}
