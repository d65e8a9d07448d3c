/*
 * Single-instance factory whose three creation methods all throw GenericSignatureFormatError
 * whatever their arguments. A signature that could not be read therefore causes no failure when it
 * is resolved. It fails only when a caller asks this policy for a class type, a parameterized type
 * or a type list.
 */
package unnamed;

import java.lang.reflect.GenericSignatureFormatError;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.pool.TypePool;

/**
 * The resolution of a member whose generic signature could not be read (ByteBuddy's malformed
 * resolution of the type pool): asking for its types fails.
 */
public enum StrictPolicy implements SignatureFactory {
    INSTANCE;

    @Override
    public ReflectType createClassType(String descriptor, TypePool typePool, Map annotationTokens, MethodDescription method) {
        throw new GenericSignatureFormatError();
    }

    @Override
    public TypeList createParameterizedType(ArrayList descriptors, TypePool typePool, Map annotationTokens, TypePattern method) {
        throw new GenericSignatureFormatError();
    }

    @Override
    public TypeList createTypeList(List descriptors, TypePool typePool, Map annotationTokens, MethodDescription method) {
        throw new GenericSignatureFormatError();
    }
}
