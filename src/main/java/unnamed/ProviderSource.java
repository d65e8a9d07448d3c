/*
 * One-method contract in which each implementation chooses the FactoryProvider that callers
 * receive.
 */
package unnamed;

/**
 * Gives the {@link FactoryProvider} to use (InstanceProvider gives DefaultProvider).
 */
public interface ProviderSource {
    FactoryProvider getProvider();
}
