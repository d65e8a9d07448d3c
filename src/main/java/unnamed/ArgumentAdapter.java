package unnamed;

final public class ArgumentAdapter extends Emitter {
    public final ParameterList2 parameters;
    public final ArgumentConverter argumentConverter;

    public ArgumentAdapter(ParameterList2 parameterList, ArgumentConverter converter) {
        this.parameters = parameterList;
        this.argumentConverter = converter;
    }

    @Override
    public final StackSize emit(Context2 context, SignatureResolver resolver) {
        // Emits, for each parameter in list order, a store into its slot followed by that
        // parameter's conversion, and returns the summed stack effect of everything emitted.
        java.util.ArrayList<Instruction> nodes = new java.util.ArrayList<>();
        java.util.List<ParameterInfo> items = this.parameters.getParameters();

        for (ParameterInfo info : items) {
            Config type = info.getType().toConfig();
            ArgSlot slot = ArgSlot.forConfig(type);
            int index = info.getIndex();

            // The store must precede the conversion for the same parameter; reordering the pair
            // changes what each conversion operates on.
            nodes.add(new StoreOp(slot, index));
            Instruction converter = this.argumentConverter.convert(type, info.getSignature());
            nodes.add(converter);
        }

        java.util.ArrayList<Instruction> flattened = new java.util.ArrayList<>();

        // Groups are expanded into their parts, no-op instructions are dropped.
        for (Instruction instruction : nodes) {
            if (instruction instanceof InstructionGroup) {
                flattened.addAll(((InstructionGroup) instruction).instructions);
            } else if (!(instruction instanceof NoOpInstruction)) {
                flattened.add(instruction);
            }
        }

        // Stack sizes are folded left to right, so the running total reflects emission order; with
        // no parameters the result is EMPTY.
        StackSize totalStack = StackSize.EMPTY;

        for (Instruction node : flattened) {
            StackSize nodeStack = node.emit(context, resolver);
            totalStack = totalStack.plus(nodeStack);
        }

        return totalStack;
    }

    @Override
    public int hashCode() {
        int result = ArgumentAdapter.class.hashCode();
        result = result * 31 + this.parameters.hashCode();
        return result * 31 + this.argumentConverter.hashCode();
    }

    public final Instruction wrapIfNeeded() {
        // Only an adapter whose parameters are a return slot is used as is; any other is wrapped
        // in a group with no slot.
        if (this.parameters.isReturnSlot()) {
            return this;
        } else {
            return new InstructionGroup(ArgSlot.none(), this);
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
