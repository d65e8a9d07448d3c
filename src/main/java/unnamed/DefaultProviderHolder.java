/*
 * A ProviderHolder preloaded with whatever ProviderFactory.create() returns.
 */
package unnamed;

public final class DefaultProviderHolder extends ProviderHolder {
    public DefaultProviderHolder() {
        super(ProviderFactory.create());
    }
}
