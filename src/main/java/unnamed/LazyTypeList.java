/*
 * Acts as a read-only list of types that builds each element only when it is asked for. The
 * constructor sets kind to a value from 0 to 3 and stores its inputs in the shared payload, extra
 * and typeMap fields, whose meaning depends on kind. size, get and typeIterator switch on kind to
 * read those fields. get does not cache, so each call builds a new element.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import net.bytebuddy.pool.TypePool;

public final class LazyTypeList extends AbstractTypeList {
    /**
     * The type pool passed to every element that is built.
     */
    public final TypePool context;
    /**
     * For kind 0 this is a map of per-index maps, for kind 1 a type token, for kind 2 a path
     * prefix string and for kind 3 the list of type names.
     */
    public final Object extra;
    public int kind;
    /**
     * For kinds 0, 2 and 3 this is the list the elements come from; for kind 1 it is the path
     * string.
     */
    public final Object payload;
    public final TypeEnvironment resolver;
    public final Map typeMap;

    public LazyTypeList(TypePool resolver, List list, Map map, List list2, TypeEnvironment environment) {
        this.kind = 3;
        this.context = resolver;
        this.payload = list;
        this.typeMap = map;
        this.extra = list2;
        this.resolver = environment;
    }

    public LazyTypeList(TypePool resolver, List list, TypeEnvironment environment, Map map, Map map2) {
        this.kind = 0;
        this.context = resolver;
        this.payload = list;
        this.resolver = environment;
        this.typeMap = map;
        this.extra = map2;
    }

    /**
     * The int is not used; this gives the same kind 3 list as the five-argument constructor.
     */
    public LazyTypeList(TypePool resolver, List list, Map map, List list2, TypeEnvironment environment, int i) {
        this(resolver, list, map, list2, environment);
    }

    public LazyTypeList(TypePool resolver, TypeEnvironment environment, String str, Map map, List list) {
        this.kind = 2;
        this.context = resolver;
        this.resolver = environment;
        this.extra = str;
        this.typeMap = map;
        this.payload = list;
    }

    public LazyTypeList(String str, Map map, TypeEnvironment environment, TypeToken source, TypePool resolver) {
        this.kind = 1;
        this.context = resolver;
        this.resolver = environment;
        this.payload = str;
        this.typeMap = map;
        this.extra = source;
    }

    /**
     * Builds element i from the fields that the current kind uses.
     */
    public final ReflectType resolveAt(int i) {
        switch (this.kind) {
            case 0:
                TypeParameterSpec spec = (TypeParameterSpec) ((List) this.payload).get(i);
                // Index keys that are missing become empty maps, so a parameter with no entry in
                // either map still resolves.
                Map map = (Map) this.typeMap.get(Integer.valueOf(i));
                Map map2 = (Map) ((Map) this.extra).get(Integer.valueOf(i));
                spec.getClass();
                return new ParameterizedTypeView(this.context, this.resolver, map == null ? Collections.emptyMap() : map,
                        map2 == null ? Collections.emptyMap() : map2, spec.descriptor, spec.signature);
            case 1:
                // Kind 1 always has exactly one element; any index other than 0 throws
                // IndexOutOfBoundsException.
                if (i == 0) {
                    return ((TypeToken) this.extra).toGenericType(this.context, this.resolver, (String) this.payload + "*", this.typeMap);
                }
                throw new IndexOutOfBoundsException(HashUtils.concat("index = ", i));
            case 2:
                // The path is the prefix, then the index, then a semicolon; for example, prefix
                // "p" and index 2 give "p2;".
                return ((TypeToken) ((List) this.payload).get(i)).toGenericType(this.context, this.resolver, (String) this.extra + i + ";", this.typeMap);
            default:
                List list = (List) this.extra;
                // Names are paired with tokens only when both lists are the same length. Otherwise
                // each name becomes an unresolved type looked up by name alone.
                if (list.size() == ((List) this.payload).size()) {
                    return ReflectClassType.create((String) list.get(i), (Map) this.typeMap.get(Integer.valueOf(i)), this.resolver, (TypeToken) ((List) this.payload).get(i), this.context);
                }
                return ReflectClassType.unresolved(this.context, (String) list.get(i)).toType();
        }
    }

    @Override
    public final TypeIterator typeIterator() {
        switch (this.kind) {
            case 3:
                List list = (List) this.extra;
                return new TypeNameIterator(this.context, list);
            default:
                return super.typeIterator();
        }
    }

    @Override
    public final Object get(int i) {
        switch (this.kind) {
            case 0:
                return resolveAt(i);
            case 1:
                return resolveAt(i);
            case 2:
                return resolveAt(i);
            default:
                return resolveAt(i);
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return ((List) this.payload).size();
            case 1:
                return 1;
            case 2:
                return ((List) this.payload).size();
            default:
                return ((List) this.extra).size();
        }
    }
}
