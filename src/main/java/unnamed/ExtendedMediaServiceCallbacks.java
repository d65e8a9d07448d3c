/*
 * Names a subtype of the media service callbacks with no added members.
 */
package unnamed;

public interface ExtendedMediaServiceCallbacks extends MediaServiceCallbacks {
}
