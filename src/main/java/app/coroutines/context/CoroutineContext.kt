/*
 * Defines a context as a keyed set of elements: get looks one up, fold walks every element into a
 * single value, minusKey drops one, and plus merges two contexts. An Element is itself a one-entry
 * context whose get, fold and minusKey only compare its own key. plus folds the right-hand context
 * into the left one, so on a key clash the right-hand element wins, and each step puts any
 * ContinuationInterceptor outermost.
 */
package app.coroutines.context

public interface CoroutineContext {
    public operator fun <E : Element> get(key: Key<E>): E?

    public fun <R> fold(initial: R, operation: (R, Element) -> R): R

    public operator fun plus(context: CoroutineContext): CoroutineContext =
            if (context === EmptyCoroutineContext) this else
                context.fold(this) { acc, element ->
                    val removed = acc.minusKey(element.key)
                    if (removed === EmptyCoroutineContext) element else {
                        // make sure interceptor is always last in the context (and thus is fast to get when present)
                        val interceptor = removed[ContinuationInterceptor]
                        if (interceptor == null) CombinedContext(removed, element) else {
                            // Example: removed holds A and interceptor I, and element is B; left
                            // becomes A, so the result is CombinedContext(CombinedContext(A, B),
                            // I).
                            val left = removed.minusKey(ContinuationInterceptor)
                            if (left === EmptyCoroutineContext) CombinedContext(element, interceptor)
                            else CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }

    public fun minusKey(key: Key<*>): CoroutineContext

    public interface Key<E : Element>

    public interface Element : CoroutineContext {
        public val key: Key<*>

        @Suppress("UNCHECKED_CAST")
        public override operator fun <E : Element> get(key: Key<E>): E? =
                @Suppress("UNCHECKED_CAST")
                if (this.key == key) this as E else null

        public override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
                operation(initial, this)

        public override fun minusKey(key: Key<*>): CoroutineContext =
                if (this.key == key) EmptyCoroutineContext else this

    }
}
