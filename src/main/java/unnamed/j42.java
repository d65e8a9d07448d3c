package unnamed;

/**
 * An element of a parsed SVG document that holds a view box (the root svg element); o() returns
 * its tag name.
 */
public abstract class j42 {
    public abstract String o();
}
