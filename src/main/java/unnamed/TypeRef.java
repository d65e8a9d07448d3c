package unnamed;

/**
 * What a {@link TypeKey} resolves to against a type pool: the bound annotation type when the pool
 * knows the name, or the name that could not be found.
 */
public interface TypeRef {
}
