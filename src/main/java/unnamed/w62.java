package unnamed;

/**
 * The type that {@link ConstantHolder} implements; no file in the tree calls a member of it, so it declares
 * none.
 */
public interface w62 {
}
