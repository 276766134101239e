package app.base.code

/**
 * Implementers supply only isFatal; the code is derived from it.
 */
interface ResultCodeSource : ResultCodeBase {

    /**
     * Whether the result is fatal.
     */
    val isFatal: Boolean

    // -99 for fatal results, -100 otherwise.
    override val code: Int
        get() = if (isFatal) -99 else -100
}
