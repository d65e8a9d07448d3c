package unnamed;

/**
 * The clock a service of {@link ServiceComponents} is built with.
 */
public interface ServiceClock {
}
