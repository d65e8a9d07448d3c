/*
 * Holds a fragment manager, a copy-on-write listener list whose iterators see a snapshot while
 * listeners are added or removed, and an active flag that starts false.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class FragmentCallbackRegistry {
    public final androidx.fragment.app.FragmentManager fragmentManager;
    public final CopyOnWriteArrayList listeners;
    public boolean active;

    public FragmentCallbackRegistry(final androidx.fragment.app.FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.listeners = new CopyOnWriteArrayList<>();
        this.active = false;
    }
}
