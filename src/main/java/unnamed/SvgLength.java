package unnamed;

/**
 * A length of an SVG attribute (a position or radius), as the parser read it.
 */
public final class SvgLength {
}
