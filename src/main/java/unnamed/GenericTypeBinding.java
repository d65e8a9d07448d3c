/*
 * Describes a generic type by an owner type source, a list of parameters and a list of bounds, and
 * compares by value on all three. Its factory methods build lazily resolved type lists.
 * createTypeVariable wraps the parameters with the given names, createWildcard wraps the bounds
 * with two index-keyed maps, and createClass hands the owner to ReflectClassType.create.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class GenericTypeBinding implements TypeBinding {
    public final List bounds;
    public final TypeSource owner;
    public final List params;

    public GenericTypeBinding(TypeSource owner, ArrayList arrayList, ArrayList arrayList2) {
        this.owner = owner;
        this.params = arrayList;
        this.bounds = arrayList2;
    }

    /**
     * Mixes the class hash, owner, parameters and bounds, the same three fields equals compares,
     * so equal bindings hash alike.
     */
    @Override
    public final int hashCode() {
        return this.bounds.hashCode() + HashUtils.combineHash(this.params, ((GenericTypeBinding.class.hashCode() * 31) + this.owner.hashCode()) * 31, 31);
    }

    /**
     * The six-argument constructor ignores its int and builds a kind 3 list that pairs each name
     * in list with a parameter.
     */
    @Override
    public final TypeList createTypeVariable(List list, ClassResolver resolver, Map map, Config config) {
        return new LazyTypeList(resolver, this.params, map, list, config, 0);
    }

    /**
     * Builds a kind 0 list over the bounds, where the two maps are looked up by bound index.
     */
    @Override
    public final TypeList createWildcard(ClassResolver resolver, TypeEnvironment environment, Map map, Map map2) {
        return new LazyTypeList(resolver, this.bounds, environment, map, map2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GenericTypeBinding.class != obj.getClass()) {
            return false;
        }
        GenericTypeBinding genericTypeBinding = (GenericTypeBinding) obj;
        if (!this.owner.equals(genericTypeBinding.owner) || !this.params.equals(genericTypeBinding.params) || !this.bounds.equals(genericTypeBinding.bounds)) {
            return false;
        }
        return true;
    }

    @Override
    public final ReflectType createClass(String str, ClassResolver resolver, Map map, Config config) {
        return ReflectClassType.create(str, map, config, this.owner, resolver);
    }
}
