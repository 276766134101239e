package app.coroutines.context

import app.coroutines.context.CoroutineContext.Element
import app.coroutines.context.CoroutineContext.Key

/**
 * Base class for [CoroutineContext.Element] implementations.
 */
public abstract class AbstractContextElement(public override val key: Key<*>) : Element
