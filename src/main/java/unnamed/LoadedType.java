/*
 * Wraps a Class as an element of the type model, and nothing else is stored.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A type of the reflective type model taken from a loaded class (ByteBuddy's description of a
 * loaded non-generic type).
 */
public final class LoadedType implements TypeElement {
    /**
     * Loaded types shared by their class.
     */
    public static final Map SHARED = new ConcurrentHashMap();

    public final Class type;

    public LoadedType(Class type) {
        this.type = type;
    }

    /**
     * Hands itself to onNonGenericType, so the substitutor alone decides the result; nothing about
     * the class is read here.
     */
    @Override
    public TypeElement substitute(TypeSubstitutor substitutor) {
        return substitutor.onNonGenericType(this);
    }
}
