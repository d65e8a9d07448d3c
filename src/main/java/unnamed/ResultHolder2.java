/*
 * Stores one delegate, taken as ConcreteDelegate but kept as BaseDelegate.
 */
package unnamed;

public final class ResultHolder2 {
  public final BaseDelegate delegate;

  public ResultHolder2(ConcreteDelegate delegate) {
    this.delegate = delegate;
  }
}
