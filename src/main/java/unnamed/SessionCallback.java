package unnamed;

/**
 * Base of session listeners (SessionListener); it declares no members.
 */
public interface SessionCallback {
}
