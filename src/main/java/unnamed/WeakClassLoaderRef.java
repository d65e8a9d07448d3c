package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A weak reference to a class loader that keeps the loader's identity hash, so a lookup by
 * {@link ClassLoaderKey} finds it while the loader lives.
 */
public final class WeakClassLoaderRef extends WeakReference<ClassLoader> {

    public final int identityHash;

    public WeakClassLoaderRef(ClassLoader classLoader, ReferenceQueue<? super ClassLoader> queue) {
        super(classLoader, queue);
        this.identityHash = System.identityHashCode(classLoader);
    }
}
