package unnamed;

/**
 * SVG circle element. o() returns its tag name.
 */
public final class CircleShape extends g32 {
    public k32 centerX;
    public k32 centerY;
    public k32 radius;

    @Override
    public final String o() {
        return "circle";
    }

}
