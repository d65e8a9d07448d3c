/*
 * Adds a completeness query to the resolved dispatcher type.
 */
package unnamed;

// Advice's resolved enter dispatcher (Dispatcher.Resolved.ForMethodEnter, protected in ByteBuddy).
public interface EnterDispatcher extends ResolvedDispatcher {
    boolean isComplete();
}
