/*
 * Holds only the found class type, fixed at construction.
 */
package unnamed;

/**
 * A {@link TypeKey} whose class the type pool found.
 */
public final class ResolvedTypeRef implements TypeRef {
    public final BoundClassType type;

    public ResolvedTypeRef(BoundClassType type) {
        this.type = type;
    }
}
