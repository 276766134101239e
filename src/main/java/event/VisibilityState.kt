package event

/**
 * Immutable pair of a visibility flag and a count.
 */
class VisibilityState(private val visible: Boolean, val count: Int) {
    // A function rather than a property, since the payment screen calls it as isVisible().
    fun isVisible(): Boolean = visible
}
