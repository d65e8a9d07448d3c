package unnamed;

/**
 * The serialized bytes a key factory parses a key format from (AttachProvider.attach, KeyFormat.parseFrom).
 */
public abstract class AttachRequest {
}
