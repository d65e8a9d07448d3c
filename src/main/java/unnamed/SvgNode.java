package unnamed;

/**
 * A node of a parsed SVG document; each kind names its element.
 */
public abstract class SvgNode {
    public abstract String getTypeName();
}
