/*
 * One shared stateless instance, as an enum singleton gives.
 */
package unnamed;

/**
 * The encoder AdapterRegistry registers for RequestEntry.
 */
public enum RequestEntryEncoder implements ValueEncoder {
    INSTANCE
}
