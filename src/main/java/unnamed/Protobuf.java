package unnamed;

import java.lang.annotation.Annotation;

/**
 * The protobuf field annotation of the encoders (tag and integer encoding); {@link
 * ProtobufAnnotation} is its value made at run time.
 */
public interface Protobuf extends Annotation {
}
