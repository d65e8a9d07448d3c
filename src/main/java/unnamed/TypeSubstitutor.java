package unnamed;

/**
 * Replaces the types of a {@link TypeList} one by one ({@link TypeElement#substitute(TypeSubstitutor)}).
 */
public interface TypeSubstitutor {
    /**
     * ByteBuddy's visitor of a non-generic type, such as a {@link LoadedType}.
     */
    TypeElement onNonGenericType(TypeElement type);
}
