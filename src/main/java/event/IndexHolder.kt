/*
 * Wraps a single int index in an immutable holder object.
 */
package event

class IndexHolder(val index: Int)
