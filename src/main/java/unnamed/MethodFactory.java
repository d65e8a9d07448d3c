package unnamed;

public interface MethodFactory {

  /**
   * Builds a request from method parameters and metadata.
   */
  RequestBuilder create(final MethodInfo parameters, final MethodMetadata methodMetadata);
}
