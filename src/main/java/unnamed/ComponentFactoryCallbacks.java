/*
 * Pairs an integer kind with one stored object. b reads both on every call, so an instance always
 * takes the same branch, and target means a value to return or a tv1 key, depending on kind.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * The component container's factories (b(qk2)): kinds 0 and 1 hand back a ready instance, the
 * others build a q50 from container lookups.
 * Moved out of CallbackDispatcher, where R8 had merged it with the app's callbacks; the bodies are
 * as they were there, kinds included. No file in the tree constructs it: the library code that
 * did is not here. The renamed library interface of b(qk2) stood in CallbackDispatcher's
 * list (xo0, yf2, v22, h10, xm1, zn0, sf2, cz, b12, fn1), which does not tell which is which; the
 * implements clause waits for those types.
 */
public final class ComponentFactoryCallbacks {

    // Selects which callback body runs for the methods that are shared between several callbacks.
    public final int kind;
    /**
     * Returned unchanged by kinds 0 and 1. Any other kind casts it to tv1, so a target of another
     * type there throws ClassCastException in b.
     */
    public final Object target;

    public ComponentFactoryCallbacks(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public final Object b(qk2 container) {
        switch (this.kind) {
            // Kinds 0 and 1 ignore the container and hand back the captured instance as it is.
            case 0:
            case 1:
                return this.target;
            // Other kinds build a q50 from container lookups, using target as the tv1 key that
            // selects the Executor.
            default:
                // Arguments are evaluated left to right: Context and pi0 come from a,
                // EntityTableAdapter from g, v60 from c, and the executor from e. A lookup that
                // throws stops the call before any q50 is created.
                return new q50((Context) container.a(Context.class), ((pi0) container.a(pi0.class)).c(), container.g(EntityTableAdapter.class), container.c(v60.class), (Executor) container.e((tv1) this.target));
        }
    }
}
