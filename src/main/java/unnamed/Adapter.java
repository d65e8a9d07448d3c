package unnamed;

/**
 * What an {@link AdapterFactory} makes; no file calls a member of it.
 */
public interface Adapter {
}
