/*
 * The document field is a public back-reference, null until something assigns it.
 */
package unnamed;

/**
 * A node of a parsed SVG document; each kind names its element, and knows its document.
 */
public abstract class SvgNode {
    public SvgDocument document;

    public abstract String getTypeName();
}
