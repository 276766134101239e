package app.coroutines.context

import app.coroutines.context.CoroutineContext.Element
import kotlin.coroutines.Continuation

/**
 * Interceptor of coroutine continuations.
 *
 * Implementations of this interface can intercept continuations of coroutines.
 */
public interface ContinuationInterceptor : Element {
    /**
     * The key that defines *the* context interceptor.
     */
    public companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    /**
     * Intercepts a continuation of a coroutine.
     */
    public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    public fun releaseInterceptedContinuation(continuation: Continuation<*>)

    // returns this interceptor for its own key or for a polymorphic key that accepts it
    public override operator fun <E : Element> get(key: CoroutineContext.Key<E>): E? =
            @Suppress("UNCHECKED_CAST")
            if (key is AbstractKey<*, *>) {
                /**
                 * A polymorphic key matches when it is this key or the root of its hierarchy;
                 * tryCast can still return null for an element of the wrong subtype.
                 */
                if (key.isSubKey(this.key)) {
                    key.tryCast(this) as? E
                } else {
                    null
                }
            } else {
                // A plain key matches only the companion Key, compared by identity.
                @Suppress("UNCHECKED_CAST")
                if (ContinuationInterceptor === key) this as E else null
            }

    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
            if (key is AbstractKey<*, *>) {
                // Removed only when the key matches and the cast accepts this element; otherwise
                // the context comes back unchanged.
                if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this
            } else {
                if (ContinuationInterceptor === key) EmptyCoroutineContext else this
            }
}
