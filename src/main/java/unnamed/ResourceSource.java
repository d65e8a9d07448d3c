/*
 * Declares a single factory method, createHolder, which takes no arguments and returns an untyped
 * holder object.
 */
package unnamed;

public interface ResourceSource {

    Object createHolder();
}
