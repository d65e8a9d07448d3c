/*
 * Caches generated classes by ClassLoader and key, holding loaders weakly so their entries can go
 * once a loader is collected. The cache is itself the ReferenceQueue for those loader references,
 * and expungeStaleEntries removes the cleared ones. getOrCreateClass tries the abstract lookup
 * first, then creates and stores a class under the caller's monitor.
 */
package unnamed;

import java.util.concurrent.Callable;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public abstract class WeakClassCache extends ReferenceQueue {
    public final ReferenceFactory factory;
    public final ConcurrentHashMap cache;

    public WeakClassCache(ReferenceFactory factory) {
        super();
        this.factory = factory;
        this.cache = new ConcurrentHashMap();
    }

    public final void expungeStaleEntries() {
        while (true) {
            // poll does not block; each enqueued loader reference is removed from the map until
            // the queue is empty.
            Reference reference = this.poll();
            if (reference == null) {
                break;
            }

            this.cache.remove(reference);
        }
    }

    public abstract Class findCachedClass(ClassLoader loader, Object key);

    public Class getOrCreateClass(ClassLoader loader, Object key, Callable creator, Object monitor) {
        Class cached = this.findCachedClass(loader, key);
        if (cached != null) {
            return cached;
        }

        synchronized (monitor) {
            WeakClassCache synchronizedCache = this;
            try {
                // Checked again under the lock, since another thread may have stored the class
                // while this one waited.
                Class type = synchronizedCache.findCachedClass(loader, key);
                if (type == null) {
                    try {
                        type = synchronizedCache.storeClass(loader, key, (Class) creator.call());
                    }
                    catch (Throwable e) {
                        // Any failure from creator, checked exceptions and errors included,
                        // surfaces as IllegalArgumentException.
                        throw new IllegalArgumentException("Could not create type", e);
                    }
                }

                return type;
            }
            finally {
                synchronizedCache.expungeStaleEntries();
            }
        }
    }

    public Class storeClass(ClassLoader loader, Object key, Class type) {
        ConcurrentMap map = (ConcurrentMap) this.cache.get(new ClassLoaderKey(loader));
        if (map == null) {
            ConcurrentMap created = new ConcurrentHashMap();
            // If another thread's map was inserted first, that map is used and created is
            // discarded.
            map = (ConcurrentMap) this.cache.putIfAbsent(new WeakClassLoaderRef(loader, this), created);
            if (map == null) {
                map = created;
            }
        }

        Reference reference = this.factory.createReference(type);
        Reference previous = (Reference) map.putIfAbsent(key, reference);
        // A live existing class wins and is returned instead of type. A cleared reference is
        // removed and the insert retried, or the current entry is re-read if another thread
        // changed it first.
        while (previous != null) {
            Class existing = (Class) previous.get();
            if (existing != null) {
                return existing;
            }

            if (map.remove(key, previous)) {
                previous = (Reference) map.putIfAbsent(key, reference);
                continue;
            }

            Reference current = (Reference) map.get(key);
            previous = current != null ? current : (Reference) map.putIfAbsent(key, reference);
        }

        return type;
    }
}
