/*
 * Exposes a delegate of the same interface type, so objects can form a chain.
 */
package unnamed;

public interface Chainable {
    Chainable getDelegate();
}
