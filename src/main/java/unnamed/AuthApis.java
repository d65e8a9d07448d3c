/*
 * Builds a single shared ApiSpec when the class loads, from a new callbacks object and a client
 * key created with 2.
 */
package unnamed;

public abstract class AuthApis {

    /** 代理API */
    public static final ApiSpec PROXY_API;

    static {
        final ProxyCallbacks callbacks = new ProxyCallbacks();
        final ProxyClientKey clientKey = new ProxyClientKey(2);
        PROXY_API =
                new ApiSpec(
                        "Auth.PROXY_API",
                        clientKey,
                        callbacks);
    }
}
