/*
 * Builds a ConceptRepository over the LocalDatabase taken from the store provider, creating a new
 * one on each get call.
 */
package unnamed;

import javax.inject.Provider;

/**
 * The screen component's factory of the objects built from the store alone (kind 28): the concept
 * repository of the lesson screen.
 */
public final class ModuleProvider implements Provider {
    public final int kind;
    public final ActivityModule module;
    public final Provider storeProvider;

    public ModuleProvider(int kind, ActivityModule module, Provider storeProvider) {
        this.kind = kind;
        this.module = module;
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object get() {
        // Throws NullPointerException when module is null, before anything is built; the kind
        // field is not consulted.
        this.module.getClass();
        return new ConceptRepository((LocalDatabase) this.storeProvider.get());
    }
}
