/*
 * Defers building a matcher until createMatcher receives the instrumented type's description.
 */
package unnamed;

import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.matcher.ElementMatcher;

/**
 * A matcher that is only created once the instrumented type is known.
 */
public interface Constraint {

    ElementMatcher createMatcher(TypeDescription type);
}
