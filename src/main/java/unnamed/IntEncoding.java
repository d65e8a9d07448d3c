package unnamed;

/**
 * How a protobuf integer field is written.
 */
public enum IntEncoding {
    DEFAULT,
    SIGNED,
    FIXED
}
