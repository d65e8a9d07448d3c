package unnamed;

/**
 * The context a {@link ViewModelFactory} is given; no file reads a member of it.
 */
public interface SessionContext {
}
