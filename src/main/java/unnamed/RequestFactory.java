/*
 * Declares one operation that writes bytecode through a method visitor for an implementation
 * context and a method, returning the resulting operand stack and local variable sizes.
 */
package unnamed;

import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.implementation.Implementation;
import net.bytebuddy.implementation.bytecode.ByteCodeAppender;
import net.bytebuddy.jar.asm.MethodVisitor;

public interface RequestFactory {
    ByteCodeAppender.Size createRequest(final MethodVisitor context, final Implementation.Context event, final MethodDescription parameters);
}
