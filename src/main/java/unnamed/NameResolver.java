package unnamed;

/**
 * Yields a name from a parameter list and type.
 */
public interface NameResolver {

    String resolveName(ParameterList2 input, Config type);
}
