/*
 * Runs a blocking Callable for a suspending caller on one of a Room database's executors. If the
 * database is open and already in a transaction, the block runs inline on the calling thread.
 * Otherwise a dispatcher stored in the coroutine context's TransactionElement is used first,
 * falling back to the transaction executor or the query executor as inTransaction asks.
 */
package app.coroutines

import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteCompat
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class CoroutinesRoom {
    companion object {
        @JvmStatic
        suspend fun <R> execute(
                db: RoomDatabase,
                inTransaction: Boolean,
                signal: CancellationSignal?,
                block: Callable<R>
        ): R {
            // Running inline keeps the block on the thread that holds the open transaction.
            if (db.isOpen && db.inTransaction()) {
                return block.call()
            }

            // A dispatcher already recorded in the context wins over both executors, so nested
            // calls stay on it.
            val context = coroutineContext[TransactionElement]?.dispatcher
                    ?: if(inTransaction) db.transactionExecutor.asCoroutineDispatcher() else db.queryExecutor.asCoroutineDispatcher()

            // The caller suspends until the launched job resumes it with the block's result or its
            // exception.
            return suspendCancellableCoroutine { continuation ->
                val job = GlobalScope.launch(context) {
                    try {
                        continuation.resume(block.call())
                    } catch (ex: Throwable) {
                        continuation.resumeWithException(ex)
                    }
                }

                // On cancellation the signal is cancelled and so is the launched job.
                continuation.invokeOnCancellation {
                    // The signal may be null, in which case only the job is cancelled.
                    signal?.let { SupportSQLiteCompat.Api16Impl.cancel(it) }
                    job.cancel()
                }
            }
        }

        @JvmStatic
        suspend fun <R> executeWithoutSignal(
                db: RoomDatabase,
                inTransaction: Boolean,
                block: Callable<R>
        ): R {
            if (db.isOpen && db.inTransaction()) {
                return block.call()
            }

            val context = coroutineContext[TransactionElement]?.dispatcher
                    ?: if(inTransaction) db.transactionExecutor.asCoroutineDispatcher() else db.queryExecutor.asCoroutineDispatcher()

            // With no signal, cancellation here can only stop the coroutine, not a block.call()
            // already running.
            return withContext(context) { block.call() }
        }
    }
}
