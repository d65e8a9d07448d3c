package unnamed;

/**
 * What a {@link Renderable} element is rendered with.
 */
public interface Renderer {
}
