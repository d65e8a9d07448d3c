package unnamed;

/**
 * Single-element enum, so there is one shared source.
 */
public enum InstanceProvider implements ProviderSource {
    INSTANCE;

    @Override
    public final FactoryProvider getProvider() {
        return DefaultProvider.INSTANCE;
    }
}
