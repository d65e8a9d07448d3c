/*
 * Holds serialized message bytes that cannot change after construction.
 */
package unnamed;

// The serialized bytes a protobuf-lite message is parsed from (protobuf's ByteString, as AttachRequest is for the
// key factory).
public final class ByteData extends AttachRequest {
    private final byte[] bytes;

    public ByteData(byte[] bytes) {
        // Cloned here and in toByteArray, so later writes to either array never reach the held
        // copy.
        this.bytes = bytes.clone();
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
