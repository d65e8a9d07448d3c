/*
 * Maps a Byte Buddy method description and a type description to a name.
 */
package unnamed;

import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.type.TypeDescription;

public interface NameResolver {

    String resolveName(MethodDescription input, TypeDescription type);
}
