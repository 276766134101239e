/*
 * Small Int and Long range helpers: an exclusive until, clamping functions, and downTo.
 */
package app.range

internal infix fun Int.until(to: Int): IntRange {
    // to - 1 would overflow at Int.MIN_VALUE, so that case returns EMPTY; otherwise 0 until 3
    // gives 0..2.
    if (to <= Int.MIN_VALUE) return IntRange.EMPTY
    return IntRange(this, to - 1)
}

internal fun Int.coerceAtLeast(minimumValue: Int): Int {
    return if (this < minimumValue) minimumValue else this
}

internal fun Long.coerceAtLeast(minimumValue: Long): Long {
    return if (this < minimumValue) minimumValue else this
}

internal fun Int.coerceAtMost(maximumValue: Int): Int {
    return if (this > maximumValue) maximumValue else this
}

internal fun Long.coerceAtMost(maximumValue: Long): Long {
    return if (this > maximumValue) maximumValue else this
}

internal fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    // Clamping into an empty range is refused, e.g. 5.coerceIn(3, 1) throws.
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

internal infix fun Int.downTo(to: Int): IntProgression {
    // Builds a descending stdlib progression, e.g. 3 downTo 1 gives 3, 2, 1.
    return IntProgression.fromClosedRange(this, to, -1.toInt())
}
