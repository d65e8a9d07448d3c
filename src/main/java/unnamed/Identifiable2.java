package unnamed;

/**
 * An element of the type model known by a name ({@link TypedElement}).
 */
public interface Identifiable2 {
}
