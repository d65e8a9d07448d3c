package unnamed;

/**
 * The connection to one Play Services API that queued calls run on.
 */
public interface ApiConnection {
}
