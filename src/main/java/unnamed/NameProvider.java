/*
 * Contract that returns a name chosen for a given method.
 */
package unnamed;

import net.bytebuddy.description.method.MethodDescription;

/**
 * Yields a name for a method.
 */
public interface NameProvider {

    String resolveName(MethodDescription method);
}
