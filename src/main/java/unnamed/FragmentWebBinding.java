/*
 * A provider that builds a new ErrorHandler on every get, from three other providers: the API, the
 * local database and the sync manager.
 */
package unnamed;

import com.obvono.common.api.VtApi;
import javax.inject.Provider;

/**
 * The screen component's factory of the user's flashcard sync (kind 9): ErrorHandler over the API and
 * the store, handing each fetched stack to the problem sync of the third provider.
 */
public final class FragmentWebBinding implements Provider {
    public final int kind;
    public final ActivityModule module;
    public final Provider apiProvider;
    public final Provider storeProvider;
    public final Provider nextSyncProvider;

    public FragmentWebBinding(ActivityModule module, Provider apiProvider, Provider storeProvider, Provider nextSyncProvider, int kind) {
        this.kind = kind;
        this.module = module;
        this.apiProvider = apiProvider;
        this.storeProvider = storeProvider;
        this.nextSyncProvider = nextSyncProvider;
    }

    @Override
    public final Object get() {
        // getClass serves only as a null check on the module; a null module throws
        // NullPointerException before anything is built.
        this.module.getClass();
        // The casts require each provider to yield exactly these types; a mismatch throws
        // ClassCastException here.
        return new ErrorHandler((VtApi) this.apiProvider.get(), (LocalDatabase) this.storeProvider.get(), (SyncManager) this.nextSyncProvider.get());
    }
}
