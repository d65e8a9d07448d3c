package unnamed;

/** Posted when a drawer screen becomes the one kept: the other drawer screens finish. */
public final class NewDrawerActivityEvent {
}
