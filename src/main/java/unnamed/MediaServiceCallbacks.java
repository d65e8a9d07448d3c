package unnamed;

/**
 * The callbacks a media browser service implementation answers for its platform service
 * (see MediaServiceCompatImpl, ExtendedMediaServiceCallbacks).
 */
public interface MediaServiceCallbacks {
}
