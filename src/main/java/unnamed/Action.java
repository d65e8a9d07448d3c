package unnamed;

/**
 * An action that takes no arguments.
 */
public interface Action {

  /**
   * Runs the action.
   */
  void call();
}
