package unnamed;

/**
 * SVG circle element. o() returns its tag name.
 */
public final class CircleShape extends g32 {
    public SvgLength centerX;
    public SvgLength centerY;
    public SvgLength radius;

    @Override
    public final String o() {
        return "circle";
    }

}
