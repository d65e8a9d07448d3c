package unnamed;

/**
 * Adds nothing to Callback; it exists only as a distinct type.
 */
public interface CallbackContract extends Callback {
}
