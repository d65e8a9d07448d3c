/*
 * Holds one eagerly created shared instance; the class has no other state.
 */
package unnamed;

public final class InstanceHolder {
  public static final InstanceHolder INSTANCE = new InstanceHolder();
}
