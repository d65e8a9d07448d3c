/*
 * Immutable holder of a single int value fixed at construction.
 */
package unnamed;

public final class ConstantHolder implements w62 {
  public final int value;

  public ConstantHolder(int i)
  {
    value = i;
  }
}
