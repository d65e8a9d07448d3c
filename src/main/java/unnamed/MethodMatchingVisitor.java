package unnamed;

import net.bytebuddy.jar.asm.ClassVisitor;
import net.bytebuddy.jar.asm.MethodVisitor;
import net.bytebuddy.utility.OpenedClassReader;

public final class MethodMatchingVisitor extends ClassVisitor
{

    public MethodMatchingVisitor(b5 owner)
    {
        super(OpenedClassReader.ASM_API, null);
        visitor = owner;
    }

    @Override
    public final MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String exceptions[])
    {
        // Returns a visitor only for the method whose name and descriptor both match. All other
        // methods are skipped by returning null.
        return visitor.m.a.getInternalName().equals(name) && visitor.m.a.getDescriptor().equals(descriptor) ? new TracingMethodVisitor(visitor, visitor.c) : null;
    }

    public final b5 visitor;
}
