/*
 * Rewrites the stack map frames of code copied into an instrumented method so that they describe
 * that method's own slots. translateFrame keeps every frame of the copied code except full ones.
 * It updates frameSize from append and chop frames. A full frame is checked against the copied
 * method's receiver and parameters. It is then rebuilt as the instrumented method's receiver and
 * parameters, then the added types, then the frame's remaining locals. Subclasses supply
 * writeFrame and transformFrame and share the frameSize counter with this method.
 */
package unnamed;

import java.util.List;
import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.jar.asm.MethodVisitor;

/**
 * The base of an advice method's stack map frame writer, as ByteBuddy's (protected) default frame handler of
 * Advice: it knows the instrumented type and method, the types added in front of the original locals, and
 * how far the current frame has moved from the method's start ({@link #frameSize}).
 */
public abstract class StackMapFrameBase {

    /**
     * The instrumented type; it is passed to the frame write mode to check and copy the receiver
     * slot.
     */
    public final TypeDescription config;
    /**
     * The instrumented method, whose receiver and parameters lead every rebuilt full frame.
     */
    public final MethodDescription params;
    public final List<? extends TypeDescription> locals;
    public final List<TypeDescription> localTypes;
    public final List<TypeDescription> stackTypes;
    public final boolean expanded;
    public final boolean compactFrames;
    /**
     * The number of locals the current frame holds past the translated prefix. Append frames raise
     * it and chop frames lower it, and a full frame resets it.
     */
    public int frameSize;

    protected StackMapFrameBase(TypeDescription config, MethodDescription params, List<? extends TypeDescription> locals,
            List<TypeDescription> localTypes, List<TypeDescription> stackTypes, boolean expanded, boolean compactFrames) {
        this.config = config;
        this.params = params;
        this.locals = locals;
        this.localTypes = localTypes;
        this.stackTypes = stackTypes;
        this.expanded = expanded;
        this.compactFrames = compactFrames;
    }

    /** Writes the frame at the start of the instrumented method. */
    public abstract void writeFrame(MethodVisitor methodVisitor);

    /** Writes a frame of the original code, moved to fit the slots placed in front of it. */
    public abstract void transformFrame(MethodVisitor methodVisitor, int type, int nLocal, Object[] local, int nStack,
            Object[] stack);

    /**
     * Writes a frame of {@code method}'s code into the instrumented method: its receiver and parameters become the
     * instrumented method's (as {@code mode} copies them), followed by {@code additionalTypes} and the frame's other
     * locals.
     */
    protected void translateFrame(MethodVisitor methodVisitor, FrameWriteMode mode, MethodDescription method,
            List<? extends TypeDescription> additionalTypes, int type, int nLocal, Object[] local, int nStack,
            Object[] stack) {
        // type is an ASM frame kind: -1 F_NEW, 0 F_FULL, 1 F_APPEND, 2 F_CHOP, 3 F_SAME, 4
        // F_SAME1. Only full frames are rewritten; the others pass through unchanged after
        // frameSize is adjusted.
        switch (type) {
            case 1:
            case 3:
            case 4:
                // An append adds nLocal locals after the current ones, so the count grows by
                // nLocal.
                if (type == 1) {
                    frameSize += nLocal;
                }
                break;
            case 2:
                // A chop removes nLocal trailing locals and may only remove locals the copied code
                // added.
                frameSize -= nLocal;
                // Example: a full frame left 2 extra locals and then a chop of 3 gives -1, which
                // would reach into the translated prefix, so the method throws.
                if (frameSize < 0) {
                    throw new IllegalStateException(method + " dropped " + Math.abs(frameSize) + " implicit frames");
                }
                break;
            case -1:
            case 0: {
                // Counts the receiver and the parameters by entry, not by JVM slot size, because
                // frame arrays hold one entry per long or double. An instance method with 2
                // parameters takes 3 entries.
                int methodSlots = method.getParameters().size() + (method.isStatic() ? 0 : 1);
                if (methodSlots > nLocal) {
                    throw new IllegalStateException("Inconsistent frame length for " + method + ": " + nLocal);
                }
                int offset;
                if (method.isStatic()) {
                    offset = 0;
                } else {
                    // local[0] must be a value the mode accepts as the receiver for the
                    // instrumented type and method.
                    if (!mode.isPossibleThisFrameValue(config, params, local[0])) {
                        throw new IllegalStateException(method + " is inconsistent for 'this' reference: " + local[0]);
                    }
                    offset = 1;
                }
                // Each parameter entry must equal the initialized frame type of that parameter's
                // erased type, shifted past the receiver when there is one.
                for (int i = 0; i < method.getParameters().size(); i++) {
                    Object expected = VerificationState.INITIALIZED.toFrameType(
                            method.getParameters().get(i).getType().asErasure());
                    if (!expected.equals(local[i + offset])) {
                        throw new IllegalStateException(method + " is inconsistent at " + i + ": " + local[i + offset]);
                    }
                }
                // Example: nLocal 5 and an instance method with 2 parameters (3 entries) leave 2
                // extra locals. A static instrumented method with 1 parameter and 1 added type
                // adds 2, so the length is 5 - 3 + 0 + 1 + 1 = 4.
                Object[] translated = new Object[nLocal - methodSlots
                        + (params.isStatic() ? 0 : 1) + params.getParameters().size() + additionalTypes.size()];
                // index is the position after the receiver and parameters that copy wrote into
                // translated.
                int index = mode.copy(config, params, local, translated);
                for (TypeDescription typeDescription : additionalTypes) {
                    translated[index++] = VerificationState.INITIALIZED.toFrameType(typeDescription);
                }
                // Copies the locals after the copied method's parameters. In the example above, 4
                // - 2 = 2 entries are copied from local[3].
                System.arraycopy(local, methodSlots, translated, index, translated.length - index);
                nLocal = translated.length;
                local = translated;
                // Only the copied code's own extra locals count, so a later chop can't drop the
                // prefix.
                frameSize = translated.length - index;
                break;
            }
            default:
                throw new IllegalArgumentException(HashUtils.concatInt("Unexpected frame type: ", type));
        }
        methodVisitor.visitFrame(type, nLocal, local, nStack, stack);
    }
}
