/*
 * Suits a map key whose entry must not keep its class loader alive.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A weak reference to a class loader that keeps the loader's identity hash, so a lookup by
 * {@link ClassLoaderKey} finds it while the loader lives.
 */
public final class WeakClassLoaderRef extends WeakReference<ClassLoader> {

    /**
     * Captured at construction, so the hash stays the same after the loader is collected and get()
     * returns null.
     */
    public final int identityHash;

    public WeakClassLoaderRef(ClassLoader classLoader, ReferenceQueue<? super ClassLoader> queue) {
        super(classLoader, queue);
        this.identityHash = System.identityHashCode(classLoader);
    }

    @Override
    public boolean equals(Object other) {
        // Lets a reference polled from the queue still match its own entry after it has been
        // cleared.
        if (this == other) {
            return true;
        } else if (other instanceof ClassLoaderKey) {
            return get() == ((ClassLoaderKey) other).classLoader;
        } else if (other instanceof WeakClassLoaderRef) {
            WeakClassLoaderRef second = (WeakClassLoaderRef) other;
            // Compares the hashes first, then the referents by identity.
            return identityHash == second.identityHash && get() == second.get();
        }
        return false;
    }

    @Override
    public int hashCode() {
        return identityHash;
    }
}
