package unnamed;

/**
 * The lazy argument of {@link z6}'s c(...); no file in the tree calls a member of it, so it declares none.
 */
public interface x6 {
}
