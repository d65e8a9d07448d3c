/*
 * One call that returns the factory the implementer chooses.
 */
package unnamed;

/**
 * Gives the factory to use (DefaultProvider gives the default one).
 */
public interface FactoryProvider {
    Factory getFactory();
}
