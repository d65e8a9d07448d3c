/*
 * Declares factories that build a reflect type or type lists from signature input, each given a
 * Byte Buddy type pool and a map of type arguments, on top of the signature parser contract.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.pool.TypePool;

public interface SignatureFactory extends SignatureParser {
    ReflectType createClassType(final String signature, final TypePool context, final Map typeArguments, final MethodDescription declaringType);

    TypeList createParameterizedType(final ArrayList genericDeclaration, final TypePool context, final Map typeArguments, final TypePattern pattern);

    TypeList createTypeList(final List name, final TypePool context, final Map typeArguments, final MethodDescription declaringType);
}
