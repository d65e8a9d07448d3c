/*
 * Adds a boolean isActive() query on top of the a6 interface.
 */
package unnamed;

public interface Cancellable2 extends a6 {
  public boolean isActive();
}
