package unnamed;

import androidx.work.ForegroundInfo;
import androidx.work.impl.utils.futures.SettableFuture;

/**
 * The future a coroutine worker hands out for its foreground info; the block filling it
 * (ForegroundCoroutine.kt) completes the underlying settable future.
 */
public final class JobFuture {
    public final SettableFuture<ForegroundInfo> underlying;

    public JobFuture(SettableFuture<ForegroundInfo> underlying) {
        this.underlying = underlying;
    }
}
