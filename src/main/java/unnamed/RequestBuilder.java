/*
 * ByteBuddy stack manipulation that exposes a request type and a renderer method, and can give a
 * builder for a given method type token.
 */
package unnamed;

import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.implementation.bytecode.StackManipulation;

public interface RequestBuilder extends StackManipulation {
    TypeDescription getRequest();

    MethodDescription getRenderer();

    RequestBuilder withOptions(MethodDescription.TypeToken options);
}
