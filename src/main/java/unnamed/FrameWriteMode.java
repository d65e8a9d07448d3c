/*
 * Two ways of filling the start of a translated frame's locals, the receiver slot followed by one
 * entry per parameter, and of deciding which frame value may stand for the receiver. COPY keeps
 * the values the frame already holds, while ENTER rebuilds them from the method's declared types
 * as they are on entry.
 */
package unnamed;

import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.jar.asm.Opcodes;

/** How a frame's receiver and parameters are carried into the instrumented method, as ByteBuddy's frame translation modes of Advice. */
public enum FrameWriteMode {

    /** The receiver and parameters are copied as they stand. */
    COPY {
        @Override
        public int copy(TypeDescription type, MethodDescription method, Object[] local, Object[] translated) {
            // One entry per parameter, plus one for an instance method's receiver. Frame arrays
            // hold a long or double as a single entry, so slot sizes do not matter; for example,
            // an instance method taking (int, long) copies 3 entries.
            int length = method.getParameters().size() + (method.isStatic() ? 0 : 1);
            System.arraycopy(local, 0, translated, 0, length);
            return length;
        }

        @Override
        public boolean isPossibleThisFrameValue(TypeDescription type, MethodDescription method, Object frame) {
            // A constructor's receiver is UNINITIALIZED_THIS before the super constructor call and
            // the initialized type after it, so a constructor accepts either value. Other methods
            // accept only the initialized type.
            return method.isConstructor() && Opcodes.UNINITIALIZED_THIS.equals(frame)
                    || VerificationState.INITIALIZED.toFrameType(type).equals(frame);
        }
    },

    /** The receiver and parameters are written from the instrumented method, as enter advice sees them. */
    ENTER {
        @Override
        public int copy(TypeDescription type, MethodDescription method, Object[] local, Object[] translated) {
            int index = 0;
            if (!method.isStatic()) {
                // On entry, a constructor's receiver is not yet initialized, so it gets
                // UNINITIALIZED_THIS.
                translated[index++] = method.isConstructor()
                        ? Opcodes.UNINITIALIZED_THIS
                        : VerificationState.INITIALIZED.toFrameType(type);
            }
            // Each parameter is written with its erased type, one entry each, in declaration
            // order.
            for (TypeDescription typeDescription : method.getParameters().asTypeList().asErasures()) {
                translated[index++] = VerificationState.INITIALIZED.toFrameType(typeDescription);
            }
            return index;
        }

        @Override
        public boolean isPossibleThisFrameValue(TypeDescription type, MethodDescription method, Object frame) {
            // At entry a constructor's receiver can only be UNINITIALIZED_THIS, so unlike COPY
            // this mode refuses the initialized type for constructors.
            return method.isConstructor()
                    ? Opcodes.UNINITIALIZED_THIS.equals(frame)
                    : VerificationState.INITIALIZED.toFrameType(type).equals(frame);
        }
    };

    /** Writes the receiver and parameters of {@code method} into {@code translated}; returns the next index. */
    public abstract int copy(TypeDescription type, MethodDescription method, Object[] local, Object[] translated);

    /** Whether {@code frame} may stand in the receiver slot. */
    public abstract boolean isPossibleThisFrameValue(TypeDescription type, MethodDescription method, Object frame);
}
