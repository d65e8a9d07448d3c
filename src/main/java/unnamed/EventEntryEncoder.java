/*
 * A single shared encoder instance; it adds no members to ValueEncoder.
 */
package unnamed;

/**
 * The encoder AdapterRegistry registers for EventEntry.
 */
public enum EventEntryEncoder implements ValueEncoder {
    INSTANCE
}
