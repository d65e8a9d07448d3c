package unnamed;

public enum ObjectInstance implements Instruction {

    /**
     * The singleton instance.
     */
    INSTANCE;

    public final InstructionGroup handler;

    /**
     * Runs once, when the enum is first initialized. getOnly requires exactly one no-argument
     * constructor on the described type.
     */
    ObjectInstance() {
        Config objenesisType = TypeFactory.describe(AbstractMethodError.class);
        MethodInfo defaultConstructor = (MethodInfo) ((FilterableList)
                ((MethodList)
                        ((FilterableList) objenesisType.getDeclaredMethods())
                                .filter(MethodSort.CONSTRUCTOR.matcher.and(Schema.takesArguments(0)))))
                .getOnly();
        // Emits new, dup, constructor call, throw. The duplicate survives the constructor call, so
        // the fresh instance is what gets thrown.
        handler = new InstructionGroup(
                NewInstance.of(objenesisType),
                Duplication.SINGLE,
                HashUtils.invoke(defaultConstructor),
                ThrowInstruction.INSTANCE);
    }

    @Override
    public final boolean isValid() {
        return handler.isValid();
    }

    @Override
    public final StackSize apply(Context2 methodVisitor, SignatureResolver implementationContext) {
        return handler.apply(methodVisitor, implementationContext);
    }

}
