/*
 * Fails its ResultFuture by atomically swapping an empty value for a wrapped throwable and then
 * running completion.
 */
package unnamed;

/** Completes its future with a value computed elsewhere, or with the failure that stopped it. */
public final class FutureCompleter {
    public final ResultFuture future;

    public FutureCompleter(ResultFuture future) {
        this.future = future;
    }

    public boolean setException(Throwable throwable) {
        // Completion runs only when the swap reports success; otherwise false is returned and
        // nothing else happens.
        if (BuildFlags.atomicHelper.casValue(future, null, new ThrowableWrapper(throwable))) {
            BuildFlags.complete(future);
            return true;
        }
        return false;
    }
}
