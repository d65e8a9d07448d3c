/*
 * Models an svg element with position and size lengths, on top of its view-box container
 * behaviour.
 */
package unnamed;

public final class SvgShape extends SvgViewBoxContainer {
    public SvgLength widthAttr;
    public SvgLength heightAttr;
    public SvgLength xAttr;
    public SvgLength yAttr;

    @Override
    public final String getNodeName() {
        return "svg";
    }
}
