/*
 * Each method switches on kind. isPrimaryBound rejects both wildcard kinds and is true only for a
 * type variable, false for an array. toGenericType builds a PooledType of variant 3 (array,
 * component token) or 4 (variable, symbol), or a LazyWildcardType that is handed kind.
 * getOwnerName always throws, as none of these can own a nested type.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import net.bytebuddy.description.annotation.AnnotationSource;
import net.bytebuddy.pool.TypePool;

/**
 * ByteBuddy's type pool tokens of a generic signature's other types: kind 0 a generic array of a
 * component token, 1 a type variable by its symbol, 2 a wildcard with an upper bound token, 3 a
 * wildcard with a lower bound token.
 */
public final class SignatureTypeToken implements TypeToken {
    public final int kind;
    public final String symbol;
    public final TypeToken token;

    public SignatureTypeToken(int kind, String symbol, TypeToken token) {
        this.kind = kind;
        this.symbol = symbol;
        this.token = token;
    }

    @Override
    public boolean isPrimaryBound(TypePool typePool) {
        // Any kind above 1, including an out-of-range one such as 7, throws here.
        if (kind > 1) {
            throw new IllegalStateException("A wildcard type cannot be a type variable bound: " + this);
        }
        return kind == 1;
    }

    @Override
    public ReflectType toGenericType(TypePool typePool, AnnotationSource source, String typePath, Map annotationTokens) {
        // A null map becomes an empty one, so the built types never receive null annotation
        // tokens.
        Map tokens = annotationTokens == null ? Collections.emptyMap() : annotationTokens;
        switch (kind) {
            case 0:
                return new PooledType(3, typePool, source, typePath, tokens, null, null, token);
            case 1:
                return new PooledType(4, typePool, source, typePath, tokens, symbol, null, null);
            default:
                // Kinds 2 and 3, and any other value, reach this branch; kind is passed on with
                // the bound token.
                return new LazyWildcardType(typePool, source, typePath, tokens, kind, token);
        }
    }

    @Override
    public String getOwnerName() {
        throw new IllegalStateException("A generic array, type variable or wildcard cannot be the owner of a nested type: " + this);
    }
}
