/*
 * The href keeps the raw reference, such as "#p1", for SvgDocument.lookup to resolve.
 */
package unnamed;

/**
 * An SVG textPath element: the reference of the path its text follows.
 */
public class SvgTextPath extends SvgNode {
    public String href;

    @Override
    public String getTypeName() {
        return "textPath";
    }
}
