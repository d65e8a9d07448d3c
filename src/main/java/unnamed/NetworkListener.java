/*
 * Cache target that is also told the new connectivity state.
 */
package unnamed;

/**
 * Told when the device's connectivity changes.
 */
public interface NetworkListener extends CacheTarget {
    void onConnectivityChanged(boolean isConnected);
}
