/*
 * An immutable result holding only the message, stored as given.
 */
package unnamed;

/**
 * A {@link ProbeAction} that found no way to define classes; keeps the reason.
 */
public final class ErrorResult implements ProbeResult {
    public final String message;

    public ErrorResult(String message) {
        this.message = message;
    }
}
