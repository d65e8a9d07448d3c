/*
 * An abstract base whose only member, getNodeName, is left to each element subclass.
 */
package unnamed;

/**
 * A graphics element of a parsed SVG document (a shape such as a circle); getNodeName() returns its tag name.
 */
public abstract class GraphicsElement {
    public abstract String getNodeName();
}
