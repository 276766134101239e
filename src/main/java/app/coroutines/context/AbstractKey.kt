package app.coroutines.context

import app.coroutines.context.CoroutineContext.Element
import app.coroutines.context.CoroutineContext.Key

/**
 * Base class for [CoroutineContext.Key] implementations to enforce that
 * each [Key] extends [Element] and is part of some polymorphic
 * hierarchy, whose base type is denoted by [B].
 */
public abstract class AbstractKey<B : Element, E : B>(
        baseKey: Key<B>,
        private val safeCast: (element: Element) -> E?
) : Key<E> {
    // the root of the hierarchy: the base key, or the base key's own root when it is an AbstractKey too
    private val rootKey: Key<*> = if (baseKey is AbstractKey<*, *>) baseKey.rootKey else baseKey

    // a subkey is either this key itself or the root key of its hierarchy
    internal fun isSubKey(key: Key<*>): Boolean = key === this || rootKey === key

    // applies the safe cast given to the constructor
    internal fun tryCast(element: Element): E? = safeCast(element)
}
