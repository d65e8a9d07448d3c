/*
 * Single-value encoder whose one instance is INSTANCE.
 */
package unnamed;

/**
 * The encoder AdapterRegistry registers for NetworkEntry.
 */
public enum NetworkEntryEncoder implements ValueEncoder {
    INSTANCE
}
