/*
 * Byte Buddy matcher that accepts a method description whose signature token equals the stored
 * one.
 */
package unnamed;

import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.matcher.ElementMatcher;

/**
 * Matches objects whose id equals the given one.
 */
public final class ObjectIdMatcher implements ElementMatcher {

    public final MethodDescription.SignatureToken key;

    public ObjectIdMatcher(MethodDescription.SignatureToken objectId) {
        this.key = objectId;
    }

    @Override
    public final boolean matches(Object toType) {
        // Throws ClassCastException for anything that is not a MethodDescription.
        MethodDescription.SignatureToken objectId = ((MethodDescription) toType).asSignatureToken();
        // Only the signature token is compared, so methods from different declaring types with
        // equal tokens both match.
        return objectId.equals(key);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality rests on the key alone, so matchers built from equal tokens are
        // interchangeable.
        return this == other || (other != null && getClass() == other.getClass()
                && key.equals(((ObjectIdMatcher) other).key));
    }

    @Override
    public final int hashCode() {
        return (31 * getClass().hashCode()) + key.hashCode();
    }
}
