/*
 * A constants-only class with a private constructor. FALLBACK implements ValueEncoder without
 * overriding anything.
 */
package unnamed;

/**
 * The encoder defaults of a transport encoder registry: FALLBACK is the one used for any type not
 * registered (AdapterRegistry).
 */
public final class EncoderDefaults {
    public static final ValueEncoder FALLBACK = new ValueEncoder() {
    };

    private EncoderDefaults() {
    }
}
