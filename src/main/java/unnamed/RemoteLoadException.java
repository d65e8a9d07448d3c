/*
 * A checked exception, so callers of the loading code must handle or declare it; the two-argument
 * form keeps the underlying cause.
 */
package unnamed;

/** Thrown when a remote dynamite module or its loader cannot be reached or loaded. */
public class RemoteLoadException extends Exception {

    public RemoteLoadException(String message) {
        super(message);
    }

    public RemoteLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
