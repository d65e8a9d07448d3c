package unnamed;

/**
 * An element of an {@link SvgDocument} found by its id.
 */
public class SvgObject {
}
