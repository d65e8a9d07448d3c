/*
 * Maps a type to the entry ASM expects in a stack map frame, depending on whether the value is
 * initialized. One constant returns a fixed marker; the other maps primitives to verification
 * types and references to internal names.
 */
package unnamed;

import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.jar.asm.Opcodes;

/** Whether a frame's value is initialized, as ByteBuddy's frame initialization states of Advice. */
public enum VerificationState {

    /** A receiver whose constructor has not yet been called. */
    UNITIALIZED {
        @Override
        public Object toFrameType(TypeDescription typeDescription) {
            // Only references can be uninitialized, so a primitive here is a caller error.
            if (typeDescription.isPrimitive()) {
                throw new IllegalArgumentException("Cannot assume primitive uninitialized value: " + typeDescription);
            }
            // Every reference type gets the same marker; the type only matters for the check
            // above.
            return Opcodes.UNINITIALIZED_THIS;
        }
    },

    /** An initialized value: its verification type, or its internal name for a reference. */
    INITIALIZED {
        @Override
        public Object toFrameType(TypeDescription typeDescription) {
            // The verifier treats all sub-int primitives as int, so boolean, byte, short and char
            // all share INTEGER.
            if (typeDescription.represents(boolean.class) || typeDescription.represents(byte.class)
                    || typeDescription.represents(short.class) || typeDescription.represents(char.class)
                    || typeDescription.represents(int.class)) {
                return Opcodes.INTEGER;
            } else if (typeDescription.represents(long.class)) {
                return Opcodes.LONG;
            } else if (typeDescription.represents(float.class)) {
                return Opcodes.FLOAT;
            } else if (typeDescription.represents(double.class)) {
                return Opcodes.DOUBLE;
            } else {
                // Erasure drops type arguments, so List<String> yields "java/util/List".
                return typeDescription.asErasure().getInternalName();
            }
        }
    };

    /** The value ASM writes into a frame for a value of this type in this state. */
    public abstract Object toFrameType(TypeDescription typeDescription);
}
