package kotlin.jvm.internal

/**
 * Adds a(), which returns a Class<*>, to kotlin.reflect.KDeclarationContainer.
 */
interface d_2 : kotlin.reflect.KDeclarationContainer {
    fun a(): Class<*>
}
