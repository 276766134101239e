package app.coroutines.context

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * Creates a coroutine from this block with the given receiver and completion,
 * intercepts it and starts it by resuming it with [Unit].
 */
public fun <R, T> (suspend R.() -> T).startCoroutine(
        receiver: R,
        completion: Continuation<T>
) {
    // Starting is simply a resume with Unit; interception happens first, so even the first step
    // goes through the context's interceptor.
    createCoroutineUnintercepted(receiver, completion).intercepted().resumeWith(Result.success(Unit))
}
