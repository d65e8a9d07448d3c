/*
 * A single method that returns a type's name as a string.
 */
package unnamed;

/**
 * Gives the name of a type (ViewTypeName gives "view").
 */
public interface TypeNameProvider {
    String getTypeName();
}
