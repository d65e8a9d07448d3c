/*
 * create returns a new plain Object each time, so two calls never give the same instance.
 */
package unnamed;

/**
 * Builds the provider that DefaultProviderHolder holds: a new one on each call. No file reads a
 * member of it.
 */
public final class ProviderFactory {
    private ProviderFactory() {
    }

    public static Object create() {
        return new Object();
    }
}
