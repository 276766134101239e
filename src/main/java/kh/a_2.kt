package kh

/**
 * Declares only a(), returning the same R that ah.c_2 is parameterised with.
 */
interface a_2<R> : ah.c_2<R> {
    fun a(): R
}
