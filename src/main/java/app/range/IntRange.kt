package app.range

/**
 * A range of values of type `Int`.
 */
internal class IntRange(start: Int, endInclusive: Int) : Iterable<Int> {
    // The stdlib progression constructor is internal, so the bounds are kept here.
    val first: Int = start
    val last: Int = endInclusive

    override fun iterator(): IntIterator = IntProgressionIterator(first, last, 1)

    companion object {
        /**
         * This is empty because first > last.
         */
        val EMPTY: IntRange = IntRange(1, 0)
    }

    /**
     * All empty ranges are equal whatever their bounds, and all hash to -1 to match.
     */
    override fun equals(other: Any?): Boolean =
        other is IntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first + last)

    fun isEmpty(): Boolean = first > last

    /**
     * Both bounds are inclusive.
     */
    operator fun contains(value: Int): Boolean = first <= value && value <= last

    /** The upper bound of the range. */
    val end: Int get() = last
    /** The lower bound of the range. */
    val start: Int get() = first

    override fun toString(): String = "$first..$last"
}
