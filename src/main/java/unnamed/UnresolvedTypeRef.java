/*
 * Holds only the name that was looked up, set once in the constructor; nothing here retries or
 * checks the lookup.
 */
package unnamed;

/**
 * A {@link TypeKey} whose class the type pool could not find; keeps the Java name looked up.
 */
public final class UnresolvedTypeRef implements TypeRef {
    public final String typeName;

    public UnresolvedTypeRef(String typeName) {
        this.typeName = typeName;
    }
}
