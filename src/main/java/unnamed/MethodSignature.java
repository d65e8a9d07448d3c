/*
 * Supplies a method's return, parameter and exception types from tokens already parsed from its
 * generic signature. It falls back to raw descriptor types when the signature and the descriptors
 * disagree in count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.pool.TypePool;

/**
 * A method's types as its generic signature gives them (ByteBuddy's tokenized method resolution of
 * the type pool): the return type is built from its token; the parameter and exception type lists hold
 * the signature's tokens, or the raw types of the descriptors when their counts differ.
 */
public final class MethodSignature implements SignatureFactory {
    public final TypeToken returnType;
    public final List parameterTypes;
    public final List exceptionTypes;

    public MethodSignature(TypeToken returnType, List parameterTypes, List exceptionTypes) {
        this.returnType = returnType;
        this.parameterTypes = parameterTypes;
        this.exceptionTypes = exceptionTypes;
    }

    @Override
    public ReflectType createClassType(String descriptor, TypePool typePool, Map annotationTokens, MethodDescription method) {
        // The descriptor is passed through, but the built type comes from the stored return-type
        // token.
        return ReflectClassType.create(descriptor, annotationTokens, method, returnType, typePool);
    }

    /** The exception types. */
    @Override
    public TypeList createParameterizedType(ArrayList descriptors, TypePool typePool, Map annotationTokens, TypePattern method) {
        // A token list is used only when it matches the descriptors one for one. For example, 2
        // thrown descriptors against 1 signature token gives the raw tokens of both descriptors
        // instead.
        return new TypeList(1, descriptors.size() == exceptionTypes.size() ? exceptionTypes : DefaultPolicy.rawTokens(descriptors));
    }

    /** The parameter types. */
    @Override
    public TypeList createTypeList(List descriptors, TypePool typePool, Map annotationTokens, MethodDescription method) {
        // The same count rule applies here: 3 descriptors against 3 parameter tokens keeps the
        // signature's tokens, while any mismatch falls back to DefaultPolicy.rawTokens.
        return new TypeList(1, descriptors.size() == parameterTypes.size() ? parameterTypes : DefaultPolicy.rawTokens(descriptors));
    }
}
