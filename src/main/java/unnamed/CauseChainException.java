/*
 * Runtime exception whose message is always the same fixed cause-chain header.
 */
package unnamed;

public final class CauseChainException extends RuntimeException {

  @Override public final String getMessage() {
    return "Chain of Causes for CompositeException In Order Received =>";
  }

}
