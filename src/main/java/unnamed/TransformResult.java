package unnamed;

/**
 * A page built by a ListTransformer; it declares no members.
 */
public interface TransformResult {
}
