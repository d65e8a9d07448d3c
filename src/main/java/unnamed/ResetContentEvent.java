/*
 * Immutable event object; its single long value identifies the account to remove.
 */
package unnamed;

/**
 * Posted when the user's content was erased: DrawerActivity then removes the account of that user
 * id (AuthClient.removeAccount(long)) and starts the app anew.
 */
public final class ResetContentEvent {
    public final long accountName;

    public ResetContentEvent(long accountName) {
        this.accountName = accountName;
    }
}
