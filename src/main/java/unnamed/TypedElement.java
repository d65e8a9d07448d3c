/*
 * Element with a name and descriptor through ByteBuddy's NamedElement.WithDescriptor, which also
 * exposes its ReflectType through getType.
 */
package unnamed;

import net.bytebuddy.description.NamedElement;

public interface TypedElement extends Identifiable2, NamedElement.WithDescriptor, Versioned, Chainable {
    ReflectType getType();
}
