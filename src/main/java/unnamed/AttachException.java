package unnamed;

import java.io.IOException;

/**
 * Thrown when bytes do not parse as a protobuf-lite message (AttachProvider.attach, KeyFormat.parseFrom).
 */
public class AttachException extends IOException {
}
