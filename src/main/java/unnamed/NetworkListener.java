package unnamed;

/**
 * Told when the device's connectivity changes.
 */
public interface NetworkListener {
    void onConnectivityChanged(boolean isConnected);
}
