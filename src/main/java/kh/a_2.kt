package kh

/**
 * Declares only a(), returning the same R that kotlin.Function is parameterised with.
 */
interface a_2<R> : kotlin.Function<R> {
    fun a(): R
}
