package unnamed;

/**
 * The options an {@link AdapterFactory} is given; no file reads a member of them.
 */
public interface AdapterOptions {
}
