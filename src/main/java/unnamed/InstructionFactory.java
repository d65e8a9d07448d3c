package unnamed;

import java.lang.reflect.Method;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.implementation.Implementation;
import net.bytebuddy.implementation.MethodAccessorFactory;
import net.bytebuddy.implementation.bytecode.StackManipulation;
import net.bytebuddy.implementation.bytecode.constant.MethodConstant;
import net.bytebuddy.implementation.bytecode.member.FieldAccess;
import net.bytebuddy.jar.asm.MethodVisitor;

/**
 * Loads the {@link Method} of a special method invocation's accessor (privileged when setter is set), optionally
 * cached in a field (wrapMethod).
 */
public final class InstructionFactory implements StackManipulation {

    public final Implementation.SpecialMethodInvocation type;
    public final boolean wrapMethod;
    public final boolean setter;

    public InstructionFactory(Implementation.SpecialMethodInvocation type, boolean wrapMethod, boolean setter) {
        super();

        this.type = type;
        this.wrapMethod = wrapMethod;
        this.setter = setter;
    }

    @Override
    public final StackManipulation.Size apply(MethodVisitor ctx, Implementation.Context resolver) {
        // The Method of the invocation's public accessor, looked up privileged or not.
        StackManipulation instruction = this.setter ? MethodConstant.ofPrivileged(resolver.registerAccessorFor(this.type, MethodAccessorFactory.AccessType.PUBLIC)) : MethodConstant.of(resolver.registerAccessorFor(this.type, MethodAccessorFactory.AccessType.PUBLIC));
        // When requested, the Method is cached in a field of the type and read from there.
        if (this.wrapMethod) {
            instruction = FieldAccess.forField(resolver.cache(instruction, TypeDescription.ForLoadedType.of(Method.class))).read();
        }

        return instruction.apply(ctx, resolver);
    }

    @Override
    public final boolean isValid() {
        // Valid exactly when its invocation is.
        return this.type.isValid();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null) {
            return false;
        }

        if (InstructionFactory.class != other.getClass()) {
            return false;
        }

        InstructionFactory instOther = (InstructionFactory)other;
        if (this.wrapMethod != instOther.wrapMethod) {
            return false;
        }

        if (this.setter != instOther.setter) {
            return false;
        }

        if (!this.type.equals(instOther.type)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Hash mixes class, type and both flags in the same fields that equals compares.
        int hashCode = InstructionFactory.class.hashCode() * 31;
        return ((this.type.hashCode() + hashCode) * 31 + (this.wrapMethod ? 1 : 0)) * 31 + (this.setter ? 1 : 0);
    }
}
