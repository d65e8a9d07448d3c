/*
 * Abstract base that fixes the provider at construction; subclasses read it through the final
 * field and cannot replace it.
 */
package unnamed;

/**
 * Holds the provider it is built with (DefaultProviderHolder hands it the one ProviderFactory builds).
 */
public abstract class ProviderHolder {
    public final Object provider;

    public ProviderHolder(Object provider) {
        this.provider = provider;
    }
}
