/*
 * A single shared encoder instance; it adds no members to ValueEncoder.
 */
package unnamed;

/**
 * The encoder AdapterRegistry registers for DeviceEntry.
 */
public enum DeviceEntryEncoder implements ValueEncoder {
    INSTANCE
}
