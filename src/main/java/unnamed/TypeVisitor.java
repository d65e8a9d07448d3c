package unnamed;

/**
 * A visitor a {@link ReflectType} resolves itself with ({@link ReflectType#resolve(TypeVisitor)}).
 */
public interface TypeVisitor {
    /**
     * ByteBuddy's visitor of a wildcard type.
     */
    Object onWildcard(ReflectType wildcard);
}
