/*
 * Writes the stack map frames for advice code inlined into another method. Frames found inside the
 * advice go to the parent FrameComputer along with the chosen translation and the start types. The
 * frames after the advice returns or throws are written here: compact ones when the parent is
 * non-static with a frame size of 0, and full frames of the start types otherwise.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.jar.asm.MethodVisitor;
import net.bytebuddy.jar.asm.Opcodes;

/**
 * The frames of an advice method inlined by a {@link FrameComputer}, as ByteBuddy's frame handler for advice:
 * the advice's frames are translated into the instrumented method's, and the frames after the advice returns or
 * throws start from the advice's types.
 */
public final class AdviceFrameHandler implements AdviceHandler {

    /**
     * The frame computer of the instrumented method; all three methods use its isStatic, frameSize
     * and frame writers.
     */
    private final FrameComputer parent;
    private final MethodDescription.InDefinedShape adviceMethod;
    /**
     * The local variable types the advice frames start from.
     */
    private final List startTypes;
    private final List endTypes;
    private final FrameWriteMode translation;
    private final VerificationState initialization;

    public AdviceFrameHandler(FrameComputer parent, MethodDescription.InDefinedShape adviceMethod, List startTypes,
            List endTypes, FrameWriteMode translation, VerificationState initialization) {
        this.parent = parent;
        this.adviceMethod = adviceMethod;
        this.startTypes = startTypes;
        this.endTypes = endTypes;
        this.translation = translation;
        this.initialization = initialization;
    }

    /** Writes a frame of the advice's code. */
    public void translateFrame(MethodVisitor methodVisitor, int type, int localLength, Object[] localValue, int stack,
            Object[] stackValue) {
        // The parent does the translating; this handler only supplies the translation mode, the
        // advice method and the start types.
        parent.writeFrame(methodVisitor, translation, adviceMethod, startTypes, type, localLength, localValue, stack,
                stackValue);
    }

    /** Writes the frame where the advice's return value is on the stack. */
    public void injectReturnFrame(MethodVisitor methodVisitor) {
        // A void advice leaves nothing on the stack, so no stack entry is written for it.
        boolean isVoid = adviceMethod.getReturnType().represents(void.class);
        if (!parent.isStatic && parent.frameSize == 0) {
            if (isVoid) {
                // F_SAME keeps the previous locals with an empty stack; F_SAME1 keeps them with
                // one stack entry, here the erasure of the return type.
                methodVisitor.visitFrame(Opcodes.F_SAME, 0, FrameComputer.EMPTY, 0, FrameComputer.EMPTY);
            } else {
                methodVisitor.visitFrame(Opcodes.F_SAME1, 0, FrameComputer.EMPTY, 1,
                        new Object[] {VerificationState.INITIALIZED.toFrameType(adviceMethod.getReturnType().asErasure())});
            }
        } else {
            // Otherwise a full frame of the start types is written, with the return type on the
            // stack, or an empty stack for void.
            parent.writeFullFrame(methodVisitor, initialization, startTypes, isVoid
                    ? Collections.<TypeDescription>emptyList()
                    : Collections.singletonList(adviceMethod.getReturnType().asErasure()));
        }
    }

    /** Writes the frame where an exception the advice threw is on the stack. */
    public void injectExceptionFrame(MethodVisitor methodVisitor) {
        if (!parent.isStatic && parent.frameSize == 0) {
            // The one stack entry is Throwable, the type any thrown exception is verified against.
            methodVisitor.visitFrame(Opcodes.F_SAME1, 0, FrameComputer.EMPTY, 1,
                    new Object[] {VerificationState.INITIALIZED.toFrameType(TypeDescription.ForLoadedType.of(Throwable.class))});
        } else {
            parent.writeFullFrame(methodVisitor, initialization, startTypes,
                    Collections.singletonList(TypeDescription.ForLoadedType.of(Throwable.class)));
        }
    }
}
