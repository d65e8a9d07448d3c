/*
 * Stateless base; subclasses report their tag through getNodeName.
 */
package unnamed;

/**
 * An element of a parsed SVG document that holds a view box (the root svg element); getNodeName() returns
 * its tag name.
 */
public abstract class SvgViewBoxContainer {
    public abstract String getNodeName();
}
