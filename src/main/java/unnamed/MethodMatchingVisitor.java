/*
 * Scans a class for the one method whose name and descriptor equal the owner's advice method. It
 * returns a TracingMethodVisitor for that method and null for every other method, so their code is
 * not visited.
 */
package unnamed;

import net.bytebuddy.jar.asm.ClassVisitor;
import net.bytebuddy.jar.asm.MethodVisitor;
import net.bytebuddy.utility.OpenedClassReader;

public final class MethodMatchingVisitor extends ClassVisitor
{

    public MethodMatchingVisitor(AdviceMethodInliner owner)
    {
        super(OpenedClassReader.ASM_API, null);
        visitor = owner;
    }

    @Override
    public final MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String exceptions[])
    {
        // The name is compared with getInternalName(), and the descriptor must match exactly.
        return visitor.dispatcher.adviceMethod.getInternalName().equals(name) && visitor.dispatcher.adviceMethod.getDescriptor().equals(descriptor) ? new TracingMethodVisitor(visitor, visitor.methodVisitor) : null;
    }

    public final AdviceMethodInliner visitor;
}
