/*
 * A single-constant enum, so INSTANCE is the only ValueEncoder of this type.
 */
package unnamed;

/**
 * The encoder AdapterRegistry registers for ClientEntry.
 */
public enum ClientEntryEncoder implements ValueEncoder {
    INSTANCE
}
