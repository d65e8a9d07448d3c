package unnamed;

import net.bytebuddy.implementation.bytecode.StackManipulation;
import net.bytebuddy.jar.asm.MethodVisitor;
import net.bytebuddy.implementation.Implementation;

/**
 * Represents a stack manipulation that always produces an illegal stack and, thus, is illegal.
 */
public enum IllegalStackManipulation implements StackManipulation {

    /**
     * The singleton instance.
     */
    INSTANCE;

    @Override
    public final boolean isValid() {
        return false;
    }

    @Override
    public final StackManipulation.Size apply(MethodVisitor methodVisitor, Implementation.Context signatureResolver) {
        throw new IllegalStateException("An illegal stack manipulation must not be applied");
    }
}
