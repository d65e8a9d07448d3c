package unnamed;

import net.bytebuddy.description.method.MethodDescription;

/**
 * The adapter KeyedFactory makes: its factory, the method and the options it was made for.
 */
public final class KeyedAdapter implements Adapter {
    public final KeyedFactory factory;
    public final MethodDescription parameters;
    public final AdapterOptions options;

    public KeyedAdapter(KeyedFactory factory, MethodDescription parameters, AdapterOptions options) {
        this.factory = factory;
        this.parameters = parameters;
        this.options = options;
    }
}
