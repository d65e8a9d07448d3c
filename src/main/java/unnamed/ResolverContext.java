package unnamed;

/**
 * The context a ResolverCallback resolves a key in; it declares no members.
 */
public interface ResolverContext {
}
