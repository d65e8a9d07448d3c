package androidx.savedstate;

import android.os.Bundle;

import java.util.Map;

import unnamed.LifecycleState;
import unnamed.ObservableLifecycle;
import unnamed.StateProvider;
import unnamed.StateRegistry;
import unnamed.StateRegistryOwner;
import unnamed.LifecycleTracker;
import unnamed.SafeMapIterator;
import unnamed.SafeMap;

/**
 * Connects a {@link StateRegistry} to its owner, restoring it from and saving it into a
 * {@link Bundle} and registering the observers that drive it through the owner's lifecycle.
 */
public final class a {

    public final StateRegistryOwner a;
    public final StateRegistry b;

    /**
     * The owner is kept so the restore step can read its lifecycle; the registry is created empty
     * here and filled only by a(Bundle).
     */
    public a(StateRegistryOwner owner) {
        this.a = owner;
        this.b = new StateRegistry();
    }

    /**
     * Restores the registry while the owner is still initializing.
     *
     * @param savedState The state from a previous (re)creation, or {@code null} if there was no
     *                   previous state.
     */
    public final void a(Bundle savedState) {
        StateRegistryOwner owner = a;
        ObservableLifecycle lifecycle = owner.getLifecycle();
        // Restoring after the owner has left INITIALIZED would miss lifecycle events, so this
        // fails fast instead.
        if (((LifecycleTracker) lifecycle).state != LifecycleState.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during "
                    + "owner's initialization stage");
        }
        lifecycle.addObserver(new Recreator(owner));
        StateRegistry registry = this.b;
        // A second restore would overwrite state that providers may already have consumed.
        if (registry.restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // A null bundle means a fresh start, so restoredState stays null and b(Bundle) copies
        // nothing from it.
        if (savedState != null) {
            registry.restoredState = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        // Observer is added before the flag is set, so a throw from the checks above leaves the
        // registry unrestored.
        lifecycle.addObserver(new SavedStateRegistry$1(registry));
        registry.restored = true;
    }

    /**
     * Writes the still unconsumed restored state and the state of every registered provider.
     *
     * @param outBundle The Bundle into which saved state should be stored.
     */
    public final void b(Bundle outBundle) {
        // Unconsumed restored entries are copied first so that a provider registered under the
        // same key overwrites them.
        StateRegistry registry = this.b;
        Bundle components = new Bundle();
        Bundle restoredState = registry.restoredState;
        if (restoredState != null) {
            components.putAll(restoredState);
        }
        SafeMap providers = registry.providers;
        // The iterator is tracked by the map so it stays valid while providers change
        SafeMapIterator iterator = new SafeMapIterator(providers);
        providers.iterators.put(iterator, Boolean.FALSE);
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            components.putBundle((String) entry.getKey(), ((StateProvider) entry.getValue()).saveState());
        }
        // Stored under the same key that a(Bundle) reads, so a save and a later restore
        // round-trip.
        outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
    }
}
