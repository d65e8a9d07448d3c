package unnamed;

/**
 * What a {@link DefaultSession} is built from; no file calls a member of it.
 */
public interface SessionProvider {
}
