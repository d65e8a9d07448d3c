package unnamed;

import java.util.ArrayList;
import java.util.List;
import net.bytebuddy.jar.asm.ClassVisitor;
import net.bytebuddy.jar.asm.Label;
import net.bytebuddy.jar.asm.MethodVisitor;
import net.bytebuddy.utility.OpenedClassReader;

/**
 * Advice's inliner of an advice method (Dispatcher.Inlining.Resolved.AdviceMethodInliner), a class visitor, as
 * {@link MethodMatchingVisitor} and {@link TracingMethodVisitor} read it: its dispatcher m, the instrumented
 * method's visitor c and the labels l of the advice method's try-catch blocks.
 */
public class b5 extends ClassVisitor {

    public final InliningDispatcher m;

    public final MethodVisitor c;

    public final List<Label> l = new ArrayList<>();

    public b5(InliningDispatcher m, MethodVisitor c) {
        super(OpenedClassReader.ASM_API);
        this.m = m;
        this.c = c;
    }
}
