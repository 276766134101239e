/*
 * Holds a fixed enabled flag and a mutable timestamp starting at 0.
 */
package event

class TimestampHolder(val isEnabled: Boolean) {
    var timestamp = 0L
}
