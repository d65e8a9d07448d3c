package unnamed;

/**
 * A graphics element of a parsed SVG document (a shape such as a circle); o() returns its tag name.
 */
public abstract class g32 {
    public abstract String o();
}
