/*
 * Interface exposing two boolean state queries, `isActive` and `isReady`.
 */
package unnamed;

public interface Toggleable {
    boolean isActive();
    boolean isReady();
}
