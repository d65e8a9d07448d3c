/*
 * A stateless encoder whose one constant is its only value.
 */
package unnamed;

/**
 * The encoder AdapterRegistry registers for LongPair (the time window).
 */
public enum LongPairEncoder implements ValueEncoder {
    INSTANCE
}
