/*
 * Passes an existing type initializer's code through to the next visitor, tracking its frames and
 * keeping its maxima aside. A subclass's onEvent then appends code behind it, and FrameWriter
 * gives that code a starting frame. The writer's kind is chosen once in the constructor from the
 * frame flags. For the relative kind, every frame seen in the original code updates its count of
 * locals, so frames must arrive in code order before write is called.
 */
package unnamed;

import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.dynamic.scaffold.TypeWriter;
import net.bytebuddy.implementation.Implementation;
import net.bytebuddy.implementation.attribute.AnnotationValueFilter;
import net.bytebuddy.jar.asm.MethodVisitor;
import net.bytebuddy.jar.asm.Opcodes;
import net.bytebuddy.utility.OpenedClassReader;

/**
 * Writes a type initializer after the code of an existing one, as ByteBuddy's (non-public) appending
 * initialization handler does: it keeps the original method's maxima and tracks its frames, so that code
 * appended later ({@link #onEvent}) can start from a fitting frame.
 */
public abstract class BaseHandler extends MethodVisitor {

    private static final Object[] EMPTY = new Object[0];

    public final TypeDescription instrumentedType;
    public final TypeWriter.MethodPool.Record appender;
    public final AnnotationValueFilter.Factory annotationValueFilterFactory;
    public final FrameWriter suffix;
    public int maxStack;
    public int maxLocals;

    protected BaseHandler(MethodVisitor methodVisitor, TypeDescription instrumentedType, TypeWriter.MethodPool.Record record,
            AnnotationValueFilter.Factory annotationValueFilterFactory, boolean requireFrames, boolean expandFrames) {
        super(OpenedClassReader.ASM_API, methodVisitor);
        this.instrumentedType = instrumentedType;
        this.appender = record;
        this.annotationValueFilterFactory = annotationValueFilterFactory;
        // With no frames the kind is 0. With expanded frames it is 1, a full frame that needs no
        // history. Otherwise it is 2, which needs the running count of locals.
        this.suffix = !requireFrames ? new FrameWriter(0) : expandFrames ? new FrameWriter(1) : new FrameWriter(2);
    }

    /** Called once the original code is written, to append what follows it. */
    public abstract void onEvent(Implementation.Context implementationContext);

    @Override
    public void visitFrame(int type, int localVariableLength, Object[] localVariable, int stackSize, Object[] stack) {
        super.visitFrame(type, localVariableLength, localVariable, stackSize, stack);
        // Forwarded first, then counted, so the writer's count matches the frames the next visitor
        // has seen.
        suffix.onFrame(type, localVariableLength);
    }

    @Override
    public void visitMaxs(int stackSize, int localVariableLength) {
        // Kept rather than forwarded, because visitMaxs must follow all instructions and the
        // appended code is still to come.
        maxStack = stackSize;
        maxLocals = localVariableLength;
    }

    /** Writes the frame at the start of the appended code: none (0), an expanded one (1), or one relative to the last (2). */
    public static final class FrameWriter {
        public final int kind;
        private int currentLocalVariableLength;

        public FrameWriter(int kind) {
            this.kind = kind;
        }

        /**
         * Only kind 2 tracks, since only its write depends on earlier frames. Example: F_FULL with
         * 4 locals, then F_APPEND 1, then F_CHOP 2 leaves a count of 3.
         */
        public void onFrame(int type, int localVariableLength) {
            if (kind != 2) {
                return;
            }
            switch (type) {
                case Opcodes.F_SAME:
                case Opcodes.F_SAME1:
                    break;
                case Opcodes.F_APPEND:
                    currentLocalVariableLength += localVariableLength;
                    break;
                case Opcodes.F_CHOP:
                    currentLocalVariableLength -= localVariableLength;
                    break;
                case Opcodes.F_NEW:
                case Opcodes.F_FULL:
                    currentLocalVariableLength = localVariableLength;
                    break;
                default:
                    throw new IllegalStateException("Unexpected frame type: " + type);
            }
        }

        /**
         * Kind 0 writes nothing. The written frame has no locals and an empty stack, matching the
         * start of a static initializer, which takes no parameters; kind 2 reaches it by removing
         * the counted locals.
         */
        public void write(MethodVisitor methodVisitor) {
            if (kind == 1) {
                methodVisitor.visitFrame(Opcodes.F_NEW, 0, EMPTY, 0, EMPTY);
                methodVisitor.visitInsn(Opcodes.NOP);
            } else if (kind == 2) {
                if (currentLocalVariableLength == 0) {
                    methodVisitor.visitFrame(Opcodes.F_SAME, 0, EMPTY, 0, EMPTY);
                } else if (currentLocalVariableLength > 3) {
                    methodVisitor.visitFrame(Opcodes.F_FULL, 0, EMPTY, 0, EMPTY);
                } else {
                    methodVisitor.visitFrame(Opcodes.F_CHOP, currentLocalVariableLength, EMPTY, 0, EMPTY);
                }
                methodVisitor.visitInsn(Opcodes.NOP);
                // The written frame has no locals, so later relative frames count from zero.
                currentLocalVariableLength = 0;
            }
        }
    }
}
