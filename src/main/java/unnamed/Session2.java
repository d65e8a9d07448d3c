package unnamed;

/**
 * A protobuf-lite key format message as a key factory checks and uses it (AttachProvider's detach and
 * createSession); it declares no members.
 */
public interface Session2 {
}
