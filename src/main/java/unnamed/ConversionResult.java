package unnamed;

/**
 * The settings a service of {@link ServiceComponents} is built with.
 */
public interface ConversionResult {
}
