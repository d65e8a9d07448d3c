/*
 * An immutable value: both fields are final and set only by the constructor.
 */
package unnamed;

/**
 * Loading the user failed: code 1 means the server does not know the user (unauthorized).
 */
public final class SyncErrorEvent {
    public final int errorCode;
    public final String message;

    public SyncErrorEvent(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
