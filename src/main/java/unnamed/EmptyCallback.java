/*
 * Single-instance CallbackMarker enum with no state or behavior of its own.
 */
package unnamed;

public enum EmptyCallback implements CallbackMarker {
    INSTANCE;

    EmptyCallback() {
    }
}
