package unnamed;

/**
 * SVG circle element. getNodeName() returns its tag name.
 */
public final class CircleShape extends GraphicsElement {
    public SvgLength centerX;
    public SvgLength centerY;
    public SvgLength radius;

    @Override
    public final String getNodeName() {
        return "circle";
    }

}
