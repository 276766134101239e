package net

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Runs list work under the job of the list it belongs to, so cancelling that job stops it.
 */
object RequestUtils {

    /**
     * Launches the block in the scope as a child of the job, or directly in the scope when there
     * is none.
     */
    fun launch(scope: CoroutineScope, job: Job?, block: suspend () -> Unit): Job =
        scope.launch(job ?: EmptyCoroutineContext) { block() }

    /**
     * Stops everything running under the job; the job itself stays usable for later work.
     */
    fun cancel(job: Job?) {
        job?.cancelChildren()
    }
}
