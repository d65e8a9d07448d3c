package unnamed;

/**
 * Follows the lifecycle of what a monitor was made for.
 */
public interface LifecycleListener {
    void register();

    void onStart();

    void onStop();
}
