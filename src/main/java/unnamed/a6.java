package unnamed;

/**
 * The base type that {@link Cancellable2} adds its activity check to; no file in the tree calls a member of
 * it, so it declares none.
 */
public interface a6 {
}
