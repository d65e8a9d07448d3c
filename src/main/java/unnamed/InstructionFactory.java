package unnamed;

import java.lang.reflect.Method;

/**
 * Builds a getter or setter instruction for a type, optionally wrapped as a {@link Method}.
 */
public final class InstructionFactory implements Instruction {

    public final TypeKey type;
    public final boolean wrapMethod;
    public final boolean setter;

    public InstructionFactory(TypeKey type, boolean wrapMethod, boolean setter) {
        super();

        this.type = type;
        this.wrapMethod = wrapMethod;
        this.setter = setter;
    }

    @Override
    public final StackSize create(Context2 ctx, SignatureResolver resolver) {
        // Setter or getter for the argument type resolved with public visibility.
        Instruction instruction = this.setter ? Accessors.setterOf(resolver.resolveArgument(this.type, Visibility.PUBLIC)) : Accessors.getterOf(resolver.resolveArgument(this.type, Visibility.PUBLIC));
        // When requested, the instruction is wrapped into a Method value.
        if (this.wrapMethod) {
            instruction = new MethodWrapper(Wrappers.wrap(resolver.resolveSignature(TypeFactory.forClass(Method.class), instruction)));
        }

        return instruction.create(ctx, resolver);
    }

    @Override
    public final boolean isValid() {
        // Valid exactly when its type is.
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
