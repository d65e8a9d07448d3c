/*
 * Contract that builds a RequestBuilder from a method description and its metadata.
 */
package unnamed;

import net.bytebuddy.description.method.MethodDescription;

public interface MethodFactory {

  RequestBuilder create(final MethodDescription parameters, final MethodMetadata methodMetadata);
}
