package unnamed;

/**
 * A child element given to a {@link NamedElement}; no file calls a member of it.
 */
public interface ElementVisitor {
}
