package unnamed;

/**
 * A container element of a parsed SVG document (such as a symbol).
 */
public abstract class BaseTag {
}
