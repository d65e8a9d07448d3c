/*
 * Implementations expose one LoaderReference, and nothing else is required of them.
 */
package unnamed;

/** What a type of Config's type description model is looked up through: its class loader. */
public interface Provider {
    LoaderReference getClassLoader();
}
