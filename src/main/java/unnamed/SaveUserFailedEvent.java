/*
 * A plain carrier holding one final message string, set once in the constructor.
 */
package unnamed;

/** Posted when saving the user's profile failed; message is the server's or the network's. */
public final class SaveUserFailedEvent {
    public final String message;

    public SaveUserFailedEvent(String message) {
        this.message = message;
    }
}
