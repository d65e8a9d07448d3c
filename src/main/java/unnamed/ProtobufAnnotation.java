/*
 * A runtime instance of the Protobuf annotation, holding a field tag and an integer encoding. It
 * supplies equals, hashCode, toString and annotationType, so instances can be compared and
 * printed.
 */
package unnamed;

public final class ProtobufAnnotation implements Protobuf {
    public final int tag;
    public final IntEncoding intEncoding;

    public ProtobufAnnotation(int tag, IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean result = false;
        if (!(obj instanceof Protobuf)) {
            return false;
        }
        Protobuf other = (Protobuf) obj;
        // Two instances are equal only when both tag and intEncoding match. The fields are read
        // through a cast to ProtobufAnnotation, so the other Protobuf must be of this class.
        if (this.tag == ((ProtobufAnnotation) other).tag && this.intEncoding.equals(((ProtobufAnnotation) other).intEncoding)) {
            result = true;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Mixes the tag and the encoding's hash with fixed constants, so equal instances hash
        // alike.
        return (0xde0d66 ^ this.tag) + (this.intEncoding.hashCode() ^ 0x79ad669e);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + this.intEncoding + ")";
    }

    @Override
    public final Class annotationType() {
        return Protobuf.class;
    }

}
