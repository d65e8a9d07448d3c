package unnamed;

/**
 * An element of the type model that has a defined shape besides its generic one ({@link TypedElement}).
 */
public interface Versioned {
}
