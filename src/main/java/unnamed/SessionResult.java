package unnamed;

/**
 * Base of the protobuf-lite messages a key factory parses and creates (AttachProvider's attach and
 * createSession); KeyFormat extends it.
 */
public abstract class SessionResult {
}
