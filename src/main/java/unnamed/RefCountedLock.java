/*
 * Wraps a resource so it cannot be released while locked: a release during the lock is remembered
 * and carried out by unlock. Size, type and value come from the wrapped resource, and released
 * wrappers go back to a shared pool.
 */
package unnamed;

public final class RefCountedLock implements Resource, Guarded {
    public static final HelpZoneBinding pool;
    public Resource delegate;
    public boolean locked;
    public boolean pendingRelease;
    public final StateGuard guard = new StateGuard();

    static {
        EntityTableAdapter tableAdapter = new EntityTableAdapter(17);
        ArrayPool arrayPool = new ArrayPool(20);
        Resetter resetter = PoolDefaults.RESETTER;
        pool = new HelpZoneBinding(arrayPool, tableAdapter, resetter);
    }

    public final synchronized void unlock() {
        this.guard.check();
        // A second unlock before a new lock throws.
        if (!this.locked) {
            throw new IllegalStateException("Already unlocked");
        }
        this.locked = false;
        if (this.pendingRelease) {
            this.release();
        }
    }

    @Override
    public final synchronized void release() {
        this.guard.check();
        // Marked first, so a call while locked is carried out later by unlock; unlock calls this
        // while holding the same monitor, which Java allows.
        this.pendingRelease = true;
        if (!this.locked) {
            this.delegate.release();
            this.delegate = null;
            pool.recycle(this);
        }
    }

    @Override
    public final StateGuard getGuard() {
        return this.guard;
    }

    @Override
    public final int getSize() {
        return this.delegate.getSize();
    }

    @Override
    public final Class getType() {
        return this.delegate.getType();
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
