package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds class types, parameterized types and type lists while a signature is parsed.
 */
public interface SignatureFactory extends SignatureParser {
    ReflectType createClassType(final String signature, final ParseContext context, final Map typeArguments, final MethodInfo declaringType);

    TypeList createParameterizedType(final ArrayList genericDeclaration, final ParseContext context, final Map typeArguments, final TypePattern pattern);

    TypeList createTypeList(final List name, final ParseContext context, final Map typeArguments, final MethodInfo declaringType);
}
