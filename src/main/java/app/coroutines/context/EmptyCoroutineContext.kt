/*
 * A singleton context with no elements: lookups give null, folds return the initial value, and
 * adding a context returns that context unchanged.
 */
package app.coroutines.context

import java.io.Serializable

/**
 * An empty coroutine context.
 */
public object EmptyCoroutineContext : CoroutineContext, Serializable {
    private const val serialVersionUID: Long = 0
    /**
     * Deserialization returns the singleton, so the identity checks against EmptyCoroutineContext
     * still hold afterwards.
     */
    private fun readResolve(): Any = EmptyCoroutineContext

    public override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = null
    public override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = initial
    public override fun plus(context: CoroutineContext): CoroutineContext = context
    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = this
    public override fun hashCode(): Int = 0
    public override fun toString(): String = "EmptyCoroutineContext"
}
