/*
 * Gives an annotation's description and whether it is marked as inherited.
 */
package unnamed;

import net.bytebuddy.description.annotation.AnnotationDescription;

/**
 * An annotation of a lazily described type, which may or may not be resolvable.
 */
public interface AnnotationHandle {

    AnnotationDescription getAnnotationType();

    boolean isInherited();
}
