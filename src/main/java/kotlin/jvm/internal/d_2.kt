package kotlin.jvm.internal

/**
 * Adds a(), which returns a Class<*>, to ph.d_2.
 */
interface d_2 : ph.d_2 {
    fun a(): Class<*>
}
