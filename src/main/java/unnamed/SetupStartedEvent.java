package unnamed;

/**
 * The start has opened the first screen and goes on with the user's data.
 */
public final class SetupStartedEvent {
}
