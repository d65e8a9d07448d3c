/*
 * Holds what advice inlining reads while visiting an advice method: the dispatcher, the
 * instrumented method's visitor that inlined code is written to, and a list of labels.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import net.bytebuddy.jar.asm.ClassVisitor;
import net.bytebuddy.jar.asm.Label;
import net.bytebuddy.jar.asm.MethodVisitor;
import net.bytebuddy.utility.OpenedClassReader;

/**
 * Advice's inliner of an advice method (Dispatcher.Inlining.Resolved.AdviceMethodInliner), a class visitor, as
 * {@link MethodMatchingVisitor} and {@link TracingMethodVisitor} read it: its dispatcher, the instrumented
 * method's visitor and the labels of the advice method's try-catch blocks.
 */
public class AdviceMethodInliner extends ClassVisitor {

    public final InliningDispatcher dispatcher;

    public final MethodVisitor methodVisitor;

    /**
     * Starts empty, and nothing in this class adds to it, so readers see only the labels that
     * other code appends.
     */
    public final List<Label> labels = new ArrayList<>();

    public AdviceMethodInliner(InliningDispatcher dispatcher, MethodVisitor methodVisitor) {
        super(OpenedClassReader.ASM_API);
        this.dispatcher = dispatcher;
        this.methodVisitor = methodVisitor;
    }
}
