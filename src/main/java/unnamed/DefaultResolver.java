package unnamed;

/**
 * Singleton that ignores the config.
 */
public enum DefaultResolver implements NameResolver {
    INSTANCE;

    @Override
    public final String resolve(ParameterList2 parameters, Config config) {
        // Always uses the parameter's own name.
        return parameters.getName();
    }
}
