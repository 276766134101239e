/*
 * Receives values either without suspending through post or suspending through emit.
 */
package coroutines.sink

internal interface ValueSink {
    fun post(value: Any?)

    suspend fun emit(value: Any?)
}
