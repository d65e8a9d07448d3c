/*
 * Singleton name resolver that returns the method's own name and ignores the type description
 * argument.
 */
package unnamed;

import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.type.TypeDescription;

public enum DefaultResolver implements NameResolver {
    INSTANCE;

    @Override
    public final String resolveName(MethodDescription parameters, TypeDescription config) {
        return parameters.getName();
    }
}
