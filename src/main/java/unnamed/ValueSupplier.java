package unnamed;

/**
 * Returns a result with no arguments.
 */
public interface ValueSupplier {
  /**
   * Gets a result.
   *
   * @return a result
   */
  Object invoke();
}
