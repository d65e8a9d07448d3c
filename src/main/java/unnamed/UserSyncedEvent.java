package unnamed;

/** Posted when the user was loaded again from the server after an account change. */
public final class UserSyncedEvent {
}
