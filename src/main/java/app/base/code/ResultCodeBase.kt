package app.base.code

/**
 * A result that carries a numeric code.
 */
interface ResultCodeBase {

    /**
     * The result code.
     */
    val code: Int
}
