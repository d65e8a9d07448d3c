/*
 * Immutable holder for a single duration in milliseconds.
 */
package unnamed;

public final class DurationWrapper {
  public final long durationMillis;

  public DurationWrapper(long durationMillis) {
    super();
    this.durationMillis = durationMillis;
  }
}
