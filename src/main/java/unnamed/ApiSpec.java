/*
 * Holds an API's name, client key and callbacks in final fields that the constructor sets once
 * without null checks.
 */
package unnamed;

/**
 * Names a Play Services API: its name, the key its client is found by, and the callbacks that build
 * the client.
 */
public final class ApiSpec {
    public final String name;
    public final ProxyClientKey clientKey;
    public final ProxyCallbacks callbacks;

    public ApiSpec(String name, ProxyClientKey clientKey, ProxyCallbacks callbacks) {
        this.name = name;
        this.clientKey = clientKey;
        this.callbacks = callbacks;
    }
}
