package unnamed;

/**
 * Matches objects whose id equals the given one.
 */
public final class ObjectIdMatcher implements Matcher {

    public final ObjectId key;

    public ObjectIdMatcher(ObjectId objectId) {
        this.key = objectId;
    }

    @Override
    public final boolean matches(Object toType) {
        // Throws ClassCastException for anything that is not a ParameterListImpl.
        ObjectId objectId = ((ParameterListImpl) toType).getObjectId();
        // A null id from the object throws NullPointerException here.
        return objectId.equals(key);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other != null && getClass() == other.getClass()
                && key.equals(((ObjectIdMatcher) other).key));
    }

    @Override
    public final int hashCode() {
        // Mixing in the class hash keeps hashCode consistent with the exact-class check in equals.
        return (31 * getClass().hashCode()) + key.hashCode();
    }
}
