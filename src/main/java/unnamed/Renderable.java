package unnamed;

import java.util.List;

/**
 * Element that can be rendered.
 */
public interface Renderable {

    /**
     * Returns the ordered list of child elements.
     */
    List getElements();

    /**
     * Renders this element using the given renderer.
     *
     * @param renderer The renderer for this element.
     * @throws RenderException If rendering fails.
     */
    void render(Renderer renderer) throws RenderException;
}
