package app.coroutines

import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.room.h_2
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.GlobalScope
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
            // When both db checks hold, block runs directly on the calling thread without
            // switching dispatcher.
            if (db.x() && db.r()) {
                return block.call()
            }

            // A TransactionElement already in the caller's context supplies the dispatcher, so
            // nested calls reuse it and inTransaction is then ignored.
            val context = coroutineContext[TransactionElement]?.dispatcher
                    ?: if(inTransaction) h_2.b(db) else h_2.a(db)

            return suspendCancellableCoroutine { continuation ->
                val job = GlobalScope.launch(context) {
                    try {
                        // The result or thrown exception of block resumes the suspended caller.
                        continuation.resume(block.call())
                    } catch (ex: Throwable) {
                        continuation.resumeWithException(ex)
                    }
                }

                // On cancellation the signal goes to y0.b_2.a and the launched job is cancelled.
                continuation.invokeOnCancellation {
                    y0.b_2.a(signal)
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
            if (db.x() && db.r()) {
                return block.call()
            }

            val context = coroutineContext[TransactionElement]?.dispatcher
                    ?: if(inTransaction) h_2.b(db) else h_2.a(db)

            // No signal here; exceptions from block propagate straight to the caller.
            return withContext(context) { block.call() }
        }
    }
}
