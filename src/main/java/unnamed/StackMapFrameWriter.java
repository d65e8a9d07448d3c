/*
 * Writes and translates JVM stack map frames for method code whose locals are the receiver and
 * parameters followed by extra slots from localTypes and stackTypes. In mode 0, writeFrame emits
 * the starting frame and transformFrame prefixes full frames with those slots, with frameSize
 * tracking the running local count. In mode 1, no starting frame is written and each frame goes to
 * the inherited translateFrame in COPY mode, with both type lists joined. The constructor used
 * picks the mode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import net.bytebuddy.description.ModifierReviewable;
import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.jar.asm.MethodVisitor;
import net.bytebuddy.jar.asm.Opcodes;
import net.bytebuddy.utility.CompoundList;

public final class StackMapFrameWriter extends StackMapFrameBase {

  public final int mode;

  /**
   * Mode 0; passes true as the last parent argument.
   */
  public StackMapFrameWriter(TypeDescription config, MethodDescription params, ArrayList locals,
      List<TypeDescription> localTypes, List<TypeDescription> stackTypes, boolean hasFlags) {
    super(config, params, locals, localTypes, stackTypes, hasFlags, true);
    mode = 0;
  }

  /**
   * Mode 1; passes extraFlag through to the parent.
   */
  public StackMapFrameWriter(TypeDescription config, MethodDescription params, ArrayList locals,
      List<TypeDescription> localTypes, List<TypeDescription> stackTypes, boolean hasFlags, boolean extraFlag) {
    super(config, params, locals, localTypes, stackTypes, hasFlags, extraFlag);
    mode = 1;
  }

  @Override
  public final void writeFrame(MethodVisitor context) {
    switch (mode) {
      case 0:
        ModifierReviewable.OfByteCodeElement modifiers = params;
        // A static method without parameters has no locals to declare, so no frame is written and
        // frameSize becomes 0.
        if (!modifiers.isStatic() || !params.getParameters().isEmpty()) {
          Object[] emptyStack = new Object[0];
          VerificationState initialized = VerificationState.INITIALIZED;
          boolean isInline = true;
          if (!expanded) {
            // ASM's append frame takes one to three locals, hence the limit. An instance method
            // with two parameters appends three locals, but one with three parameters needs a full
            // frame.
            int localsCount = !modifiers.isStatic() ? 1 : 0;
            // few enough locals: write them as an appended frame (type 1)
            if (params.getParameters().size() + localsCount < 4) {
              int localsSize = (!modifiers.isStatic() ? 1 : 0) + params.getParameters().size();
              Object[] frameLocals = new Object[localsSize];
              int offset = 0;
              if (params.isConstructor()) {
                frameLocals[offset++] = Opcodes.UNINITIALIZED_THIS;
              } else if (!modifiers.isStatic()) {
                frameLocals[offset++] = initialized.toFrameType(config);
              }
              for (Object paramType : params.getParameters().asTypeList().asErasures()) {
                frameLocals[offset++] = initialized.toFrameType((TypeDescription) paramType);
              }
              // Written with no stack entries; setting isInline to false skips the full frame.
              context.visitFrame(1, localsSize, frameLocals, 0, emptyStack);
              isInline = false;
            }
          }
          if (isInline) {
            int offset = 0;
            // Room for the receiver and parameters twice plus the extra types. For example, an
            // instance method with three parameters, one local type and one stack type gets 2 + 6
            // + 1 + 1 = 10 entries.
            int localsSize = ((!modifiers.isStatic()) ? 2 : 0) +
                params.getParameters().size() * 2 +
                localTypes.size() +
                stackTypes.size();
            Object[] frameLocals = new Object[localsSize];

            if (params.isConstructor()) {
              frameLocals[offset++] = Opcodes.UNINITIALIZED_THIS;
            } else if (!modifiers.isStatic()) {
              frameLocals[offset++] = initialized.toFrameType(config);
            }
            for (Object paramType : params.getParameters().asTypeList().asErasures()) {
              frameLocals[offset++] = initialized.toFrameType((TypeDescription) paramType);
            }
            for (Object localType : localTypes) {
              frameLocals[offset++] = initialized.toFrameType((TypeDescription) localType);
            }
            for (Object stackType : stackTypes) {
              frameLocals[offset++] = initialized.toFrameType((TypeDescription) stackType);
            }
            // After the extra types, the receiver and parameters are listed a second time.
            if (params.isConstructor()) {
              frameLocals[offset++] = Opcodes.UNINITIALIZED_THIS;
            } else if (!modifiers.isStatic()) {
              frameLocals[offset++] = initialized.toFrameType(config);
            }
            for (Object paramType : params.getParameters().asTypeList().asErasures()) {
              frameLocals[offset++] = initialized.toFrameType((TypeDescription) paramType);
            }

            context.visitFrame(
                (expanded) ? -1 : 0,
                localsSize,
                frameLocals,
                0,
                emptyStack);
          }
        }
        int localsCount = !modifiers.isStatic() ? 1 : 0;
        // Whichever path ran, frameSize ends as the receiver plus the parameters, for example 3
        // for an instance method with two parameters.
        frameSize = localsCount + params.getParameters().size();
        break;
      default:
        break;
    }
  }

  @Override
  public final void transformFrame(MethodVisitor mv, int type,
      int nLocal, Object[] local, int nStack, Object[] stack) {
    MethodDescription params = this.params;
    List<TypeDescription> localTypes = this.localTypes;
    List<TypeDescription> stackTypes = this.stackTypes;
    Object[] frameLocals = local;

    switch (mode) {
      case 0:
        // Slot 0 is kept for the receiver; a static method resets this to 0 below.
        int offset = 1;
        switch (type) {
          case -1:
          case 0: {
            // full frames are rebuilt with the receiver, parameters and extra types in front
            ModifierReviewable.OfByteCodeElement modifiers = params;
            // Example: an instance method with one parameter, one local type, no stack types and
            // two incoming locals gives 1 + 2 + 1 + 1 + 0 = 5 slots. They are laid out as
            // receiver, parameter, local type, then the two incoming locals.
            int localsSize = (!modifiers.isStatic() ? 1 : 0) + nLocal
                + params.getParameters().size()
                + localTypes.size()
                + stackTypes.size();
            frameLocals = new Object[localsSize];
            VerificationState initialized = VerificationState.INITIALIZED;
            if (params.isConstructor()) {
              // the receiver stays uninitialized while the incoming locals still carry the marker
              VerificationState receiverState = initialized;
              for (int i = 0; i < nLocal; i++) {
                if (local[i] == Opcodes.UNINITIALIZED_THIS) {
                  receiverState = VerificationState.UNITIALIZED;
                  break;
                }
              }
              frameLocals[0] = receiverState.toFrameType(config);
            } else if (!modifiers.isStatic()) {
              frameLocals[0] = initialized.toFrameType(config);
            } else {
              offset = 0;
            }
            for (Object paramType : params.getParameters().asTypeList().asErasures()) {
              frameLocals[offset++] = initialized.toFrameType((TypeDescription) paramType);
            }
            for (Object localType : localTypes) {
              frameLocals[offset++] = initialized.toFrameType((TypeDescription) localType);
            }
            for (Object stackType : stackTypes) {
              frameLocals[offset++] = initialized.toFrameType((TypeDescription) stackType);
            }
            if (nLocal > 0) {
              // The incoming locals are copied unchanged after the prefix.
              System.arraycopy(local, 0, frameLocals, offset, nLocal);
            }
            frameSize = localsSize;
            // The full frame passed on declares the prefixed count, and frameSize keeps it for
            // later append and chop frames.
            nLocal = localsSize;
            break;
          }
          case 1:
            // Append and chop frames (ASM types 1 and 2) pass through unchanged but adjust
            // frameSize by the locals they add or remove; same frames (3 and 4) change nothing.
            frameSize += nLocal;
            break;
          case 2:
            frameSize -= nLocal;
            break;
          case 3:
          case 4:
            break;
          default:
            throw new IllegalArgumentException(HashUtils.concatInt("Unexpected frame type: ", type));
        }
        mv.visitFrame(type, nLocal, frameLocals, nStack, stack);
        break;
      default:
        // Mode 1 treats the stack types as extra locals placed after the local types.
        List<TypeDescription> allLocals = CompoundList.of(localTypes, stackTypes);
        translateFrame(mv, FrameWriteMode.COPY, params, allLocals, type, nLocal, local, nStack, stack);
        break;
    }
  }
}
