package unnamed;

import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.method.ParameterDescription;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.implementation.Implementation;
import net.bytebuddy.implementation.bytecode.StackManipulation;
import net.bytebuddy.implementation.bytecode.member.MethodVariableAccess;
import net.bytebuddy.jar.asm.MethodVisitor;

final public class ArgumentAdapter implements StackManipulation {
    public final MethodDescription parameters;
    public final ArgumentConverter argumentConverter;

    public ArgumentAdapter(MethodDescription parameterList, ArgumentConverter converter) {
        this.parameters = parameterList;
        this.argumentConverter = converter;
    }

    @Override
    public final StackManipulation.Size apply(MethodVisitor context, Implementation.Context resolver) {
        // Emits, for each parameter in list order, a load from its slot followed by that
        // parameter's conversion, and returns the summed stack effect of everything emitted.
        java.util.ArrayList<StackManipulation> nodes = new java.util.ArrayList<>();
        java.util.List<? extends ParameterDescription> items = this.parameters.getParameters();

        for (ParameterDescription info : items) {
            TypeDescription type = info.getType().asErasure();
            MethodVariableAccess slot = MethodVariableAccess.of(type);
            int index = info.getOffset();

            // The load must precede the conversion for the same parameter; reordering the pair
            // changes what each conversion operates on.
            nodes.add(slot.loadFrom(index));
            StackManipulation converter = this.argumentConverter.convert(type, info.getIndex());
            nodes.add(converter);
        }

        java.util.ArrayList<StackManipulation> flattened = new java.util.ArrayList<>();

        // No-op instructions are dropped.
        for (StackManipulation instruction : nodes) {
            if (!(instruction instanceof StackManipulation.Trivial)) {
                flattened.add(instruction);
            }
        }

        // Stack sizes are folded left to right, so the running total reflects emission order; with
        // no parameters the result is ZERO.
        StackManipulation.Size totalStack = StackManipulation.Size.ZERO;

        for (StackManipulation node : flattened) {
            StackManipulation.Size nodeStack = node.apply(context, resolver);
            totalStack = totalStack.aggregate(nodeStack);
        }

        return totalStack;
    }

    @Override
    public int hashCode() {
        int result = ArgumentAdapter.class.hashCode();
        result = result * 31 + this.parameters.hashCode();
        return result * 31 + this.argumentConverter.hashCode();
    }

    public final boolean isValid() {
        return true;
    }

    public final StackManipulation wrapIfNeeded() {
        // A static method's arguments are loaded as they are; any other method's come after the
        // this reference.
        if (this.parameters.isStatic()) {
            return this;
        } else {
            return new StackManipulation.Compound(MethodVariableAccess.loadThis(), this);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(ArgumentAdapter.class == other.getClass())) {
            return false;
        } else {
            ArgumentAdapter otherAdapter = (ArgumentAdapter) other;

            if (!this.parameters.equals(otherAdapter.parameters)) {
                return false;
            } else {
                return this.argumentConverter.equals(otherAdapter.argumentConverter);
            }
        }
    }
}
