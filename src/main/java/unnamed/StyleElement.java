package unnamed;

/**
 * An element of a parsed SVG document that carries style (SolidColorPaint); it names its element
 * like every {@link SvgNode}.
 */
public abstract class StyleElement extends SvgNode {
}
