/*
 * Holds no state; subclasses supply only the element name through getElementName.
 */
package unnamed;

/**
 * A gradient element of a parsed SVG document; each kind names its element.
 */
public abstract class SvgGradientElement {
    public abstract String getElementName();
}
