package unnamed;

/**
 * An SVG subnode which represents a radialGradient element in an SVG drawing.
 */
public final class RadialGradientNode extends SvgGradientElement {
	/**
	 * Center, radius and focal point stay null until set.
	 */
	public SvgLength centerX;
	public SvgLength centerY;
	public SvgLength radius;
	public SvgLength focalX;
	public SvgLength focalY;
	
	@Override
	public final String getElementName() {
		return "radialGradient";
	}
}
