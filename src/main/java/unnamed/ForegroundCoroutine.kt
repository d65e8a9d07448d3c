package unnamed

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

/**
 * Block that completes [future] with the foreground info of [worker].
 */
fun foregroundInfoBlock(future: JobFuture, worker: CoroutineWorker): suspend CoroutineScope.() -> Unit = {
    future.underlying.set(worker.getForegroundInfo())
}
