/*
 * A checked exception with an empty form and a form that carries a message and the underlying
 * cause.
 */
package unnamed;

/**
 * Thrown when DynamicModuleHolder cannot load its remote creator from the Play Services package.
 */
public class CreatorLoadException extends Exception {
    public CreatorLoadException() {
    }

    public CreatorLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
