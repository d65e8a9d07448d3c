package unnamed;

/**
 * Base of marker values such as Sentinel; it holds no state.
 */
public abstract class ValueBase {
}
