/*
 * The single field is volatile, so a value once set is visible to every thread.
 */
package unnamed;

/** A future whose value is set once (through BuildFlags.atomicHelper); null while not done. */
public class ResultFuture {
    public volatile Object value;
}
