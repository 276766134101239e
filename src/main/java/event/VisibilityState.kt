package event

/**
 * Immutable pair of a visibility flag and a count.
 */
class VisibilityState(val visible: Boolean, val count: Int)
