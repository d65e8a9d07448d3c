package unnamed;

/**
 * A visitor a {@link ReflectType} resolves itself with ({@link ReflectType#resolve(TypeVisitor)}).
 */
public interface TypeVisitor {
    /**
     * ByteBuddy's visitor of a wildcard type.
     */
    Object onWildcard(ReflectType wildcard);

    /** ByteBuddy's visitor of a non-generic type. */
    Object onNonGenericType(ReflectType type);

    /** ByteBuddy's visitor of a parameterized type. */
    Object onParameterizedType(ReflectType type);

    /** ByteBuddy's visitor of a type variable. */
    Object onTypeVariable(ReflectType type);

    /** ByteBuddy's visitor of a generic array type. */
    Object onGenericArray(ReflectType type);
}
