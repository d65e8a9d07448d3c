@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

/**
 * Block that runs [worker] and completes its future with the result, or with the failure.
 */
fun doWorkBlock(worker: CoroutineWorker): suspend CoroutineScope.() -> Unit = {
    try {
        // Any throwable from doWork, including cancellation, goes to the future, so its waiters
        // always see an outcome.
        val result = worker.doWork()
        worker.future.set(result)
    } catch (t: Throwable) {
        worker.future.setException(t)
    }
}
