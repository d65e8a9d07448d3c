/*
 * The int kind is fixed at construction; lookups must use the same instance, because a second key
 * of the same kind will not match.
 */
package unnamed;

/**
 * The key by which the client of a Play Services API is found; compared by identity.
 */
public final class ProxyClientKey {
    public final int kind;

    public ProxyClientKey(int kind) {
        this.kind = kind;
    }
}
