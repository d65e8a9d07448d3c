package unnamed;

/**
 * Marker type of callbacks such as EmptyCallback; it declares no members.
 */
public interface CallbackMarker {
}
