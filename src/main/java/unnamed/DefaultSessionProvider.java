package unnamed;

/**
 * The {@link SessionProvider} DefaultSessionFactory is built with.
 */
public interface DefaultSessionProvider extends SessionProvider {
}
