package unnamed;

/**
 * The element owning a type of the reflective type model ({@link TypeSource#getOwnerClass()}).
 */
public interface OwnerElement {
}
