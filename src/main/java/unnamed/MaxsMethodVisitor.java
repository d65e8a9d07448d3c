/*
 * Records the max stack and max locals that ASM reports for a method. It overrides visitCode and
 * visitEnd with empty bodies, so those two calls never reach the delegate.
 */
package unnamed;

import net.bytebuddy.jar.asm.MethodVisitor;
import net.bytebuddy.utility.OpenedClassReader;

public final class MaxsMethodVisitor extends MethodVisitor {

    public MaxsMethodVisitor(MethodVisitor delegate, sq next) {
        super(OpenedClassReader.ASM_API, delegate);
        this.next = next;
    }

    @Override
    public final void visitEnd() {
    }

    @Override
    public final void visitMaxs(int i, int j) {
        // The two values are only stored here and are not passed on to the delegate.
        maxStack = i;
        maxLocals = j;
    }

    @Override
    public final void visitCode() {
    }

    public int maxStack;
    public int maxLocals;
    public final sq next;

}
