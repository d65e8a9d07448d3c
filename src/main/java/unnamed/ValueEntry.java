/*
 * Exposes only its value; nothing else of an entry is read through here.
 */
package unnamed;

/** An entry of a list that EntityTableAdapter.apply maps to the entries' values. */
public interface ValueEntry {

    Object getValue();
}
