/*
 * Starts suspending blocks on the calling thread, with no dispatch, so they run until their first
 * suspension before returning. startUndispatchedOrReturn delivers the result or failure to its
 * completion itself. The two ScopeCoroutine variants instead pass the block's outcome to
 * makeCompletingOnce, which may wait for children, and turn the resulting state into
 * COROUTINE_SUSPENDED, a thrown cause or an unboxed value.
 */
package app.coroutines2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Runs the block in the current thread without dispatching, inside the completion's
 * thread context, until its first suspension.
 */
internal fun <R, T> (suspend R.() -> T).startUndispatchedOrReturn(receiver: R, completion: Continuation<T>) {
    // probeCoroutineCreated may return a wrapper around completion, so all later resumes go
    // through the returned continuation.
    val completionWrapper = probeCoroutineCreated(completion)
        val result = try {
            val context = completion.context
            // The completion's thread-context elements are installed only around the synchronous
            // part, and the finally block restores the old values even when the block throws.
            val oldValue = updateThreadContext(context, null)
            try {
                startCoroutineUninterceptedOrReturn(receiver, completionWrapper)
            } finally {
                restoreThreadContext(context, oldValue)
            }
        } catch (e: Throwable) {
            // A synchronous throw becomes a failed result of the completion instead of escaping to
            // the caller.
            completionWrapper.resumeWith(Result.failure(e))
            return
        }
        if (result === COROUTINE_SUSPENDED) return
        @Suppress("UNCHECKED_CAST")
        completionWrapper.resume(result as T)
}

internal fun <T, R> ScopeCoroutine<T>.startUndispatchedAndGetResult(
        receiver: R, block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // The exception is turned into a state, so makeCompletingOnce handles it like any other
        // outcome.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = this.makeCompletingOnce(result)
    return when {
        // Children are still running, so the caller suspends and the scope resumes later with the
        // final state.
        state === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        state is CompletedExceptionally -> throw state.cause
        else -> state.unboxState()
    }
}

/**
 * Like [startUndispatchedAndGetResult], but ignores [TimeoutCancellationException] if it is thrown by block directly.
 */
internal fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturnIgnoreTimeout(
        receiver: R, block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = this.makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val cause = state.cause
        // For this scope's own timeout, a value the block returned is kept; if the block failed,
        // its exception is rethrown.
        if (
            cause is TimeoutCancellationException &&
            cause.coroutine === this
        ) {  // The timeout of this coroutine was thrown by block directly.
            if (result !is CompletedExceptionally) return result
            throw result.cause
        } else {
            // A timeout of another coroutine or any other failure
            throw cause
        }
    } else {
        return state.unboxState()
    }
}
