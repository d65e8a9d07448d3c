/*
 * A stateless helper that copies an encoding context's tag and integer encoding onto a field
 * descriptor.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;

/**
 * Builds the field descriptors of the encoders.
 */
public final class EncoderSupport {
    /** The field of the builder, carrying the context's protobuf tag and integer encoding. */
    public static FieldDescriptor buildField(EncodingContext context, FieldDescriptor.Builder builder) {
        // The context is read at call time, so its key and encoding must be set before this runs.
        return builder.withProperty(new ProtobufAnnotation(context.key, context.intEncoding)).build();
    }
}
