/*
 * Singleton enum, so the registry shares one stateless encoder instance.
 */
package unnamed;

/**
 * The encoder AdapterRegistry registers for the registry's own type.
 */
public enum RegistryEncoder implements ValueEncoder {
    INSTANCE
}
