/*
 * Declares three lookups used for generated code: a method shape from a special method invocation
 * and an access type, a field shape from a type description and a stack manipulation, and a type
 * description from an auxiliary type.
 */
package unnamed;

import net.bytebuddy.description.field.FieldDescription;
import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.implementation.Implementation;
import net.bytebuddy.implementation.MethodAccessorFactory;
import net.bytebuddy.implementation.auxiliary.AuxiliaryType;
import net.bytebuddy.implementation.bytecode.StackManipulation;

public interface SignatureResolver {
    MethodDescription.InDefinedShape resolveArgument(final Implementation.SpecialMethodInvocation value, final MethodAccessorFactory.AccessType typeVariableResolver);

    FieldDescription.InDefinedShape resolveSignature(final TypeDescription configuration, final StackManipulation processor);

    TypeDescription resolveTypeName(final AuxiliaryType typeBuilder);
}
