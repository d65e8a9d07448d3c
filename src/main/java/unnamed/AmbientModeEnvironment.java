package unnamed;

/**
 * The repository a service of {@link ServiceComponents} is built with.
 */
public interface AmbientModeEnvironment {
}
