/*
 * Contract that binds an exception handler's stack manipulation and returns the resulting Chain.
 */
package unnamed;

import net.bytebuddy.implementation.bytecode.StackManipulation;

// Advice's suppression handler (Dispatcher.SuppressionHandler, protected in ByteBuddy) as NoOpHandler implements it.
public interface Modifier {
    Chain bind(StackManipulation exceptionHandler);
}
