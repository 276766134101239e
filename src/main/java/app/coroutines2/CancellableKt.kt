// resumeCancellableWith is public but marked internal to kotlinx.coroutines, so its use is opted in.
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

// Reports the failure to the completion, then rethrows it
private fun Continuation<*>.resumeWithException(e: Throwable) {
    // The failure is handed to the completion first, so it is already failed when the exception
    // then escapes to the caller.
    resumeWith(Result.failure(e))
    throw e
}

/**
 * Resumes an already created coroutine through its context's interceptor, with cancellation
 * checks; a throw while starting goes to fatal and is rethrown.
 */
internal fun Continuation<Unit>.startCoroutineCancellable(fatal: Continuation<*>) =
        runSafely(fatal) {
            intercepted().resumeCancellableWith(Result.success(Unit))
        }

internal fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
        receiver: R, completion: Continuation<T>, onCancellation: ((cause: Throwable) -> Unit)? = null
) =
        runSafely(completion) {
            // The coroutine is created without an interceptor, wrapped by the context's
            // interceptor, then resumed cancellably; onCancellation is passed on to that
            // resumption.
            createCoroutineUnintercepted(receiver, completion)
                    .intercepted()
                    .resumeCancellableWith(Result.success(Unit), onCancellation)
        }

/**
 * Any Throwable from block, including a failed dispatch, is reported to completion and then
 * rethrown.
 */
private inline fun runSafely(completion: Continuation<*>, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}
