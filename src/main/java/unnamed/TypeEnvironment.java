package unnamed;

import net.bytebuddy.description.annotation.AnnotationSource;

/**
 * The declaration the type variables of a signature are resolved against (ByteBuddy's type
 * variable source): the owner of a type variable, handed on to the tokens as they build types.
 */
public interface TypeEnvironment extends OwnerElement, AnnotationSource {
}
