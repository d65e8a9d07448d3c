/*
 * Adds a parameter index to an annotation-owner key; equality needs both the superclass equality
 * and matching indexes, and the hash folds the index into the superclass hash.
 */
package unnamed;

import java.lang.reflect.AnnotatedElement;

public final class ParameterKey extends AnnotatedElementKey2 {
    public final int index;

    public ParameterKey(final AnnotationKey owner, final int index) {
        super(owner);
        this.index = index;
    }

    @Override
    public final boolean equals(final Object other) {
        // Superclass equality is checked first, so a false there is returned before the identity
        // test runs.
        if (!super.equals(other)) {
            return false;
        }
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (this.getClass() != other.getClass()) {
            return false;
        }
        if (this.index != ((ParameterKey) other).index) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n = super.hashCode();
        // Example: a superclass hash h and index 2 give 31 * h + 2.
        n = n * 31 + this.index;
        return n;
    }

    @Override
    public final AnnotatedElement getElement() {
        // Always throws NullPointerException; no element is returned.
        throw null;
    }
}
