/*
 * Adds two queries to the resolved dispatcher: the type of throwable caught and the argument
 * handler factory.
 */
package unnamed;

import net.bytebuddy.asm.Advice;
import net.bytebuddy.description.type.TypeDescription;

// Advice's resolved exit dispatcher (Dispatcher.Resolved.ForMethodExit, protected in ByteBuddy): the throwable it
// catches and the argument handler it asks for.
public interface ExitDispatcher extends ResolvedDispatcher {
    TypeDescription getThrowable();

    Advice.ArgumentHandler.Factory getHandlerKind();
}
