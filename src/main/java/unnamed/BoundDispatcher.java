/*
 * Declares the three steps of applying a bound advice: prepare, reset and apply.
 */
package unnamed;

// Advice's bound dispatcher (Dispatcher.Bound, protected in ByteBuddy): prepares, initializes and applies the advice.
public interface BoundDispatcher {
    void prepare();

    void reset();

    void apply();
}
