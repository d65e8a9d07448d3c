/*
 * Byte Buddy parameter resolver that answers only with the configured type. resolve first erases
 * the requested generic type, then returns config when config is assignable to that erasure, and
 * otherwise throws IllegalStateException. Equality and hash depend on config alone, so two
 * resolvers for the same type are interchangeable as map keys.
 */
package unnamed;

import net.bytebuddy.description.type.TypeDescription;

/**
 * A resolver for configuration parameters.
 */
public final class ConfigParameterResolver implements ParameterResolver {
    public final TypeDescription config;

    public ConfigParameterResolver(TypeDescription config) {
        super();
        this.config = config;
    }

    @Override
    public final TypeDescription resolve(TypeDescription.Generic reflectType) {
        TypeDescription parameterType = reflectType.asErasure();
        TypeDescription klass = this.config;
        if (klass.isAssignableTo(parameterType)) {
            return klass;
        }

        throw new IllegalStateException("Impossible to assign " + klass + " to parameter of type " + reflectType);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        else if (obj == null) {
            return false;
        }
        else if (ConfigParameterResolver.class != obj.getClass()) {
            return false;
        }
        else if (!this.config.equals(((ConfigParameterResolver)obj).config)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the class hash times 31 plus the config hash, which keeps it in line with
        // equals.
        int hash = ConfigParameterResolver.class.hashCode() * 31;
        return hash + config.hashCode();
    }
}
