package unnamed;

/**
 * Base of view types such as ViewTypeName; it holds no state.
 */
public abstract class AbstractViewType {
}
