/*
 * Method writer that replaces each void return with a jump to returnLabel. When onEvent runs, it
 * places that label and writes the suffix followed by the appender's code there. onEvent also
 * widens maxStack and maxLocals to cover what the appender reports.
 */
package unnamed;

import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.dynamic.scaffold.TypeWriter;
import net.bytebuddy.implementation.Implementation;
import net.bytebuddy.implementation.attribute.AnnotationValueFilter;
import net.bytebuddy.implementation.bytecode.ByteCodeAppender;
import net.bytebuddy.jar.asm.Label;
import net.bytebuddy.jar.asm.MethodVisitor;

/**
 * Turns every return into a jump to a shared label, at which the remaining code is written.
 */
public final class ReturnToJumpWriter extends BaseHandler {

    public final Label returnLabel;

    public ReturnToJumpWriter(MethodVisitor context2, TypeDescription typeDescription2, TypeWriter.MethodPool.Record scheduler, AnnotationValueFilter.Factory callbacks, boolean z, boolean z2) {
        super(context2, typeDescription2, scheduler, callbacks, z, z2);
        returnLabel = new Label();
    }

    @Override
    public final void onEvent(Implementation.Context adapter) {
        mv.visitLabel(returnLabel);
        suffix.write(mv);
        ByteCodeAppender.Size result = appender.applyCode(mv, adapter);
        // The maximum sizes only grow, so larger needs recorded earlier are kept.
        maxStack = Math.max(maxStack, result.getOperandStackSize());
        maxLocals = Math.max(maxLocals, result.getLocalVariableSize());
    }

    @Override
    public final void visitInsn(int i) {
        // Opcode 177 is the JVM's void RETURN and 167 is GOTO; value-returning opcodes pass
        // through unchanged.
        if (i != 177) {
            super.visitInsn(i);
        } else {
            mv.visitJumpInsn(167, returnLabel);
        }
    }
}
