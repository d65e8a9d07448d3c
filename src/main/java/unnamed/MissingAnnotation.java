/*
 * Stands for an annotation whose type cannot be provided: asking for its type throws
 * IllegalStateException naming the type, and it reports itself as not inherited. Two instances are
 * equal when their type names match.
 */
package unnamed;

import net.bytebuddy.description.annotation.AnnotationDescription;

public final class MissingAnnotation implements AnnotationHandle {
    public final String typeName;

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (this.getClass() != other.getClass()) {
            return false;
        }
        if (!this.typeName.equals(((MissingAnnotation) other).typeName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the type name hash into the class hash, so instances equal by type name hash
        // alike.
        int n = this.getClass().hashCode();
        n = n * 31 + this.typeName.hashCode();
        return n;
    }

    public MissingAnnotation(final String typeName) {
        this.typeName = typeName;
    }

    @Override
    public final AnnotationDescription getAnnotationType() {
        throw new IllegalStateException("Annotation type is not available: " + this.typeName);
    }

    @Override
    public final boolean isInherited() {
        return false;
    }
}
