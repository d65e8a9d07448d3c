package unnamed;

/**
 * The class a type of the reflective type model is declared by ({@link TypeSource#getDeclaringClass()}).
 */
public interface ClassElement {
}
