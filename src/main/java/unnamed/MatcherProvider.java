/*
 * A one-method factory that builds an element matcher from a type description.
 */
package unnamed;

import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.matcher.ElementMatcher;

/**
 * Yields a matcher once the instrumented type is known.
 */
public interface MatcherProvider {

    ElementMatcher get(TypeDescription type);
}
