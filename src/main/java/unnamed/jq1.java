package unnamed;

/**
 * The object a {@link z6} makes its value for; no file in the tree calls a member of it, so it declares none.
 */
public interface jq1 {
}
