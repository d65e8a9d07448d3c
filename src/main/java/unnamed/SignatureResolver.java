package unnamed;

/**
 * Resolves arguments, signatures and type names for the type model.
 */
public interface SignatureResolver {
    MethodInfo resolveArgument(final ValueSource value, final TypeVariableSource typeVariableResolver);

    ResolvedSignature resolveSignature(final Config configuration, final Instruction processor);

    Config resolveTypeName(final TypeBuilder typeBuilder);
}
