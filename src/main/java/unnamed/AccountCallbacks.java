/*
 * A single callback that starts turning the current guest into a full account.
 */
package unnamed;

/** A screen from which a guest can go on to create a full account. */
public interface AccountCallbacks {
    void convertToFullUser();
}
