package unnamed;

/**
 * Marker type of the view layout callbacks (see ViewLayoutCallback).
 */
public interface LayoutListener {
}
