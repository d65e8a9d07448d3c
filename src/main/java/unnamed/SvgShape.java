package unnamed;

/**
 * SVG root element holding its x, y, width and height attributes.
 */
public final class SvgShape extends j42 {
    public k32 widthAttr;
    public k32 heightAttr;
    public k32 xAttr;
    public k32 yAttr;

    @Override
    public final String o() {
        return "svg";
    }
}
