package unnamed;

/**
 * The value a {@link z6} makes; no file in the tree calls a member of it, so it declares none.
 */
public interface g9 {
}
