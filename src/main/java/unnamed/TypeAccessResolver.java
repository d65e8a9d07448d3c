/*
 * Declares a ByteBuddy stack manipulation that reports through isEnabled whether it can be used
 * and offers replacements for a given type. It writes its bytecode to an ASM MethodVisitor and
 * returns the resulting stack size change.
 */
package unnamed;

import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.implementation.Implementation;
import net.bytebuddy.implementation.bytecode.StackManipulation;
import net.bytebuddy.jar.asm.MethodVisitor;

/**
 * A stack manipulation that may be unavailable, and that yields the manipulation to use on a
 * given type.
 */
public interface TypeAccessResolver {

    boolean isEnabled();

    StackManipulation emptyFor(TypeDescription type);

    StackManipulation emptyForType(TypeDescription type);

    StackManipulation.Size resolve(MethodVisitor methodVisitor, Implementation.Context implementationContext);
}
