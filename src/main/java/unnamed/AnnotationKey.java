/*
 * Subclasses supply the reflective element whose annotations are to be read.
 */
package unnamed;

import java.lang.reflect.AnnotatedElement;

/**
 * Reads the annotated element of a type or of a part of it.
 */
public abstract class AnnotationKey {

    public abstract AnnotatedElement getAnnotatedElement();
}
