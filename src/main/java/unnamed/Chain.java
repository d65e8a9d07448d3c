/*
 * Lets a suppression handler write bytecode at four points: begin and end get only the method
 * visitor, while apply and finish also get the implementation context, size handler, frame handler
 * and return type.
 */
package unnamed;

import net.bytebuddy.asm.Advice;
import net.bytebuddy.jar.asm.MethodVisitor;

// Advice's bound suppression handler (Dispatcher.SuppressionHandler.Bound, protected in ByteBuddy): before and at
// the advice's start, and at its end with or without a skipped instrumented method.
public interface Chain {
    void begin(MethodVisitor methodVisitor);

    void end(MethodVisitor methodVisitor);

    void apply(MethodVisitor methodVisitor, SignatureResolver context, Options methodSizeHandler,
            Advice.StackMapFrameHandler.ForAdvice frameHandler, ReflectType returnType);

    void finish(MethodVisitor methodVisitor, SignatureResolver context, Options methodSizeHandler,
            Advice.StackMapFrameHandler.ForAdvice frameHandler, ReflectType returnType);
}
