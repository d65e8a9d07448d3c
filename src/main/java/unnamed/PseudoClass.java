package unnamed;

/**
 * A pseudo-class of a {@link CssSelector}; the selector prints it through its toString, the one member the
 * tree uses.
 */
public interface PseudoClass {
}
