/*
 * Holds a non-null throwable; loading the class creates one instance wrapping a FallbackThrowable
 * and discards it.
 */
package unnamed;

public final class ThrowableWrapper {
  static {
    new ThrowableWrapper(new FallbackThrowable(0));
  }

  public final Throwable throwable;

  public ThrowableWrapper(Throwable throwable) {
    boolean enabled = BuildFlags.enabled;
    // rejects a null cause
    throwable.getClass();
    this.throwable = throwable;
  }
}
