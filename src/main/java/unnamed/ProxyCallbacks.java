package unnamed;

/**
 * Builds the client of the auth proxy API ({@link AuthApis#PROXY_API}).
 */
public final class ProxyCallbacks {
}
