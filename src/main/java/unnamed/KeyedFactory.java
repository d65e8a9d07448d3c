/*
 * Factory keyed by a type description: each call creates a new KeyedAdapter linked to this
 * factory, and two factories are equal when they hold equal descriptions.
 */
package unnamed;

import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.type.TypeDescription;

public final class KeyedFactory implements AdapterFactory {
    public final TypeDescription config;

    public KeyedFactory(TypeDescription config) {
        this.config = config;
    }

    @Override
    public final Adapter createAdapter(MethodDescription parameters, AdapterOptions options) {
        return new KeyedAdapter(this, parameters, options);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || KeyedFactory.class != other.getClass()) {
            return false;
        }
        return this.config.equals(((KeyedFactory) other).config);
    }

    @Override
    public final int hashCode() {
        // Mixes in the class hash, so the result differs from the description's own hash.
        return (KeyedFactory.class.hashCode() * 31) + this.config.hashCode();
    }
}
