/*
 * An immutable pair of the provider and an int kind, both fixed at construction; it has no
 * behaviour of its own.
 */
package unnamed;

/**
 * The session DefaultSessionFactory makes: its provider and its kind.
 */
public final class DefaultSession implements Session {
    public final SessionProvider provider;
    public final int kind;

    public DefaultSession(SessionProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }
}
