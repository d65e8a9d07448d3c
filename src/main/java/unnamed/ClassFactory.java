/*
 * Makes the ValueAccessor for a given class.
 */
package unnamed;

public interface ClassFactory {

    ValueAccessor createAccessor(Class cls);
}
