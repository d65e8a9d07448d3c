package unnamed;

/**
 * Thrown when an element cannot be rendered.
 */
public class RenderException extends Exception {
}
