package unnamed;

import java.util.Iterator;
import java.util.List;
import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.jar.asm.MethodVisitor;

/**
 * Base for writing stack map frames around advice code.
 */
public abstract class FrameComputer implements FrameHandler {

    /**
     * A representation of an empty frame.
     */
    public static final Object[] EMPTY = new Object[0];

    /**
     * The instrumented type.
     */
    public final TypeDescription thisType;

    /**
     * The method for which frames are computed.
     */
    public final MethodDescription currentType;

    /**
     * A list of additional local variable types.
     */
    public final List localTypes;

    /**
     * A list of stack types.
     */
    public final List stackTypes;

    /**
     * A list of exception handlers.
     */
    public final List handlers;

    /**
     * {@code true} if frames are written in expanded form.
     */
    public final boolean isStatic;

    /**
     * The amount of frames that are currently implicit.
     */
    public int frameSize;

    /**
     * Creates a new frame computer.
     *
     * @param thisType    The instrumented type.
     * @param currentType The method to compute frames for.
     * @param localTypes  A list of additional local variable types.
     * @param stackTypes  A list of stack types.
     * @param handlers    A list of exception handlers.
     * @param isStatic    {@code true} if frames are written in expanded form.
     */
    public FrameComputer(TypeDescription thisType,
                         MethodDescription currentType,
                         List localTypes,
                         List stackTypes,
                         List handlers,
                         boolean isStatic) {
        this.thisType = thisType;
        this.currentType = currentType;
        this.localTypes = localTypes;
        this.stackTypes = stackTypes;
        this.handlers = handlers;
        this.isStatic = isStatic;
    }

    @Override
    public final AdviceHandler forAdvice(MethodDescription.InDefinedShape sort) {
        // Constructors start advice with this uninitialized; all other methods start with this
        // initialized.
        return new AdviceFrameHandler(this,
                sort,
                localTypes,
                stackTypes,
                FrameWriteMode.ENTER,
                !currentType.isConstructor() ? VerificationState.INITIALIZED : VerificationState.UNITIALIZED);
    }

    /**
     * Writes a full frame.
     *
     * @param context2   The visitor for writing the frame.
     * @param type       The state to use for the {@code this} value.
     * @param localTypes The types that should be written as additional local variable types.
     * @param stackTypes The types that should be written as stack types.
     */
    public final void writeFullFrame(MethodVisitor context2,
                        VerificationState type,
                        List localTypes,
                        List stackTypes) {
        // Slots: optional this, then each parameter, then the extra locals; for example an
        // instance method with 2 parameters and 1 local needs 4.
        int length = currentType.getParameters().size()
                + (currentType.isStatic() ? 0 : 1)
                + localTypes.size();
        Object[] currentLocal = new Object[length];
        int index = 0;
        if (!currentType.isStatic()) {
            // Only the this slot follows the given initialization state; it can be uninitialized
            // inside a constructor.
            currentLocal[index++] = type.toFrameType(thisType);
        }
        Iterator iterator = currentType.getParameters().asTypeList().asErasures().iterator();
        while (iterator.hasNext()) {
            currentLocal[index++] = VerificationState.INITIALIZED.toFrameType((TypeDescription) iterator.next());
        }
        for (Object localType : localTypes) {
            currentLocal[index++] = VerificationState.INITIALIZED.toFrameType((TypeDescription) localType);
        }
        Object[] currentStack = new Object[stackTypes.size()];
        index = 0;
        for (Object stackType : stackTypes) {
            currentStack[index++] = VerificationState.INITIALIZED.toFrameType((TypeDescription) stackType);
        }
        // Writes a full frame; an expanded frame uses type -1 and a compressed one 0. Afterwards
        // no frames are implicit.
        context2.visitFrame(isStatic ? -1 : 0, length, currentLocal, index, currentStack);
        frameSize = 0;
    }

    /**
     * Writes a frame.
     *
     * @param context2    The visitor for writing the frame.
     * @param interpreter The frame translation.
     * @param currentType The current method.
     * @param methods     The additional local variable types to add to the frame.
     * @param type        The frame type.
     * @param localLength The amount of used local variable slots.
     * @param localValue  An array containing all local variable types.
     * @param stack       The amount of used stack slots.
     * @param stackValue  An array containing all stack slot types.
     */
    public void writeFrame(MethodVisitor context2,
                              FrameWriteMode interpreter,
                              MethodDescription currentType,
                              List methods,
                              int type,
                              int localLength,
                              Object[] localValue,
                              int stack,
                              Object[] stackValue) {
        switch (type) {
            // new or full frame
            case -1:
            case 0:
                // A full frame must cover at least this and all parameters of the method it
                // describes.
                if (currentType.getParameters().size() + (currentType.isStatic() ? 0 : 1) > localLength) {
                    throw new IllegalStateException("Inconsistent frame length for " + currentType + ": " + localLength);
                }
                int offset = currentType.isStatic() ? 0 : 1;
                if (!currentType.isStatic()) {
                    // Slot 0 must hold a value that could be this; otherwise the frame cannot be
                    // translated.
                    if (interpreter.isPossibleThisFrameValue(thisType, this.currentType, localValue[0])) {
                        offset = 1;
                    } else {
                        throw new IllegalStateException(currentType + " is inconsistent for 'this' reference: " + localValue[0]);
                    }
                }
                for (int index = 0; index < currentType.getParameters().size(); index++) {
                    Object expected = VerificationState.INITIALIZED.toFrameType(currentType.getParameters().get(index).getType().asErasure());
                    // Each parameter slot must match the erased parameter type exactly.
                    if (!expected.equals(localValue[index + offset])) {
                        throw new IllegalStateException(currentType + " is inconsistent at " + index + ": " + localValue[index + offset]);
                    }
                }
                // Swaps the source method's this and parameter slots for the instrumented
                // method's, then adds the extra locals.
                localLength -= offset + currentType.getParameters().size();
                offset = this.currentType.isStatic() ? 0 : 1;
                localLength += offset;
                localLength = methods.size() + (this.currentType.getParameters().size() + localLength);
                Object[] value = new Object[localLength];
                int target = interpreter.copy(thisType, this.currentType, localValue, value);
                for (Object type1 : methods) {
                    value[target] = VerificationState.INITIALIZED.toFrameType((TypeDescription) type1);
                    target += 1;
                }
                // Locals after the source method's parameters are copied to follow the added
                // locals.
                System.arraycopy(localValue,
                        currentType.getParameters().size() + (currentType.isStatic() ? 0 : 1),
                        value,
                        target,
                        value.length - target);
                // Counts the remaining locals, which later append and chop frames measure against.
                frameSize = value.length - target;
                localValue = value;
                break;
            // append frame
            case 1:
                frameSize += localLength;
                break;
            // chop frame
            case 2:
                // A chop may not remove more locals than appends and full frames have made
                // implicit.
                if ((frameSize -= localLength) < 0) {
                    throw new IllegalStateException(currentType + " dropped " + Math.abs(frameSize) + " implicit frames");
                }
                break;
            // same frames
            case 3:
            case 4:
                break;
            default:
                throw new IllegalArgumentException(HashUtils.concatInt("Unexpected frame type: ", type));
        }
        context2.visitFrame(type, localLength, localValue, stack, stackValue);
    }

    @Override
    public final int readerFlags() {
        // Expanded frames need the reader to expand them too; 8 is that reader flag.
        return isStatic ? 8 : 0;
    }
}
