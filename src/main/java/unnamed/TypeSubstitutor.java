package unnamed;

/**
 * Replaces the types of a {@link TypeList} one by one ({@link TypeElement#substitute(TypeSubstitutor)}).
 */
public interface TypeSubstitutor {
}
