package unnamed;

/**
 * An encoder of a transport encoder registry (AdapterRegistry maps each type to one and keeps one as its
 * fallback); it declares no members.
 */
public interface ValueEncoder {
}
