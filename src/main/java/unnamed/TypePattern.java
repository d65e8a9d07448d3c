package unnamed;

/**
 * The declaration a parameterized type of a signature is resolved for
 * ({@link SignatureFactory#createParameterizedType}).
 */
public interface TypePattern {
}
