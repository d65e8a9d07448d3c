/*
 * Stateless singleton FactoryProvider that returns the shared DefaultFactory.INSTANCE.
 */
package unnamed;

public final class DefaultProvider implements FactoryProvider {
    public static final DefaultProvider INSTANCE = new DefaultProvider();

    @Override
    public final Factory getFactory() {
        return DefaultFactory.INSTANCE;
    }
}
