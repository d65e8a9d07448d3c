/*
 * Adds an int code to a checked Exception; the message goes to the superclass unchanged.
 */
package unnamed;

/**
 * An exception that carries a status code beside its message (HttpErrorException).
 */
public class CodedException extends Exception {
    public final int code;

    public CodedException(int code, String message) {
        super(message);
        this.code = code;
    }
}
