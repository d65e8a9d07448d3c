/*
 * A single factory method that builds an Adapter from a method description and its options.
 */
package unnamed;

import net.bytebuddy.description.method.MethodDescription;

/**
 * Makes an {@link Adapter} for a method and its options (KeyedFactory).
 */
public interface AdapterFactory {
    Adapter createAdapter(MethodDescription parameters, AdapterOptions options);
}
