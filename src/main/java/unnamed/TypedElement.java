package unnamed;

/**
 * An element combining the listed traits that also exposes its reflected type.
 */
public interface TypedElement extends Identifiable2, Descriptor2, Versioned, Chainable {
    ReflectType getType();
}
