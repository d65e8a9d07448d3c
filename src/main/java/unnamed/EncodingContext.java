/*
 * A mutable holder in which key starts at 0 and intEncoding at DEFAULT until set. create returns a
 * new one each time.
 */
package unnamed;

/**
 * The protobuf properties of one encoded field, as they are set before the field is built (see
 * {@link EncoderSupport#buildField}).
 */
public final class EncodingContext {
    public int key;
    public IntEncoding intEncoding = IntEncoding.DEFAULT;

    public static EncodingContext create() {
        return new EncodingContext();
    }
}
