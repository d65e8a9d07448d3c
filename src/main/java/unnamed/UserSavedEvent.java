package unnamed;

/** Posted when the user's profile was saved on the server. */
public final class UserSavedEvent {
}
