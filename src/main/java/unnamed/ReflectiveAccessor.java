/*
 * Implements ValueAccessor without declaring any members of its own.
 */
package unnamed;

public final class ReflectiveAccessor implements ValueAccessor {
}
