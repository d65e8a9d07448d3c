package unnamed;

/**
 * What {@link ProbeAction} found: a way to define classes in a class loader, or why there is none.
 */
public interface ProbeResult {
}
