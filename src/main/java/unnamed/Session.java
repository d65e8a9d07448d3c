package unnamed;

/**
 * What a {@link ViewModelFactory} makes; no file calls a member of it.
 */
public interface Session {
}
