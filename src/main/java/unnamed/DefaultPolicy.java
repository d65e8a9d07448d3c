/*
 * Every factory method ignores the type pool's generic data: descriptors become RawTypeToken
 * instances named by ReflectClassType.typeName, and lists of them are wrapped as TypeList. The
 * single constant makes it one shared policy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.pool.TypePool;

/**
 * The resolution of a member without a generic signature (ByteBuddy's raw resolution of the type
 * pool): every type is the raw type of its descriptor.
 */
public enum DefaultPolicy implements SignatureFactory {
    INSTANCE;

    /** Raw type tokens of type descriptors. */
    public static List rawTokens(List descriptors) {
        // Sized to the input and filled in order, so token i matches descriptor i.
        List tokens = new ArrayList(descriptors.size());
        for (Object descriptor : descriptors) {
            tokens.add(new RawTypeToken(ReflectClassType.typeName((String) descriptor)));
        }
        return tokens;
    }

    @Override
    public ReflectType createClassType(String descriptor, TypePool typePool, Map annotationTokens, MethodDescription method) {
        // Only this single class type is turned into a generic type here, resolved against the
        // pool and the method with the given annotation tokens.
        return new RawTypeToken(ReflectClassType.typeName(descriptor)).toGenericType(typePool, method, "", annotationTokens);
    }

    @Override
    public TypeList createParameterizedType(ArrayList descriptors, TypePool typePool, Map annotationTokens, TypePattern method) {
        return new TypeList(1, rawTokens(descriptors));
    }

    @Override
    public TypeList createTypeList(List descriptors, TypePool typePool, Map annotationTokens, MethodDescription method) {
        return new TypeList(1, rawTokens(descriptors));
    }
}
