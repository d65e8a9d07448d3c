/*
 * Describes advice that has already been resolved. withContext binds it to one instrumented method
 * by taking that method's type and description, its visitor, and every handler the generated code
 * needs. It returns a BoundDispatcher that works in that context.
 */
package unnamed;

import java.util.Map;

import net.bytebuddy.asm.Advice;
import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.implementation.bytecode.StackManipulation;
import net.bytebuddy.jar.asm.MethodVisitor;

// Advice's resolved dispatcher (Dispatcher.Resolved, protected in ByteBuddy), bound to an instrumented method.
public interface ResolvedDispatcher {
    boolean isDisabled();

    Map getHeaders();

    TypeDescription getPaintConfig();

    BoundDispatcher withContext(TypeDescription instrumentedType, MethodDescription instrumentedMethod,
            MethodVisitor methodVisitor, SignatureResolver context, Resolver assigner,
            Advice.ArgumentHandler.ForInstrumentedMethod argumentHandler, ExceptionTable methodSizeHandler,
            Advice.StackMapFrameHandler.ForInstrumentedMethod frameHandler, StackManipulation exceptionHandler,
            TaskListener relocation);
}
