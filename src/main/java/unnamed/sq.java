package unnamed;

/**
 * What a {@link MaxsMethodVisitor} is handed to pass its maxima on to (its field next); no file in the tree
 * calls a member of it, so it declares none.
 */
public interface sq {
}
