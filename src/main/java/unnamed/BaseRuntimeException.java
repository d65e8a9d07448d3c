package unnamed;

/**
 * Base class for runtime exceptions that carry a message.
 */
public abstract class BaseRuntimeException extends RuntimeException {
  public BaseRuntimeException(String message) {
    super(message);
  }

  /**
   * Not referenced by the class itself.
   */
  public static final int VERSION = 0;
}
