package unnamed;

/**
 * What a {@link MethodFactory} knows about the method it builds a request for besides its
 * description.
 */
public interface MethodMetadata {
}
