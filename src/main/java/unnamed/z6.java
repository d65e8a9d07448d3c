/*
 * Declares a, which returns a class, and c, which builds a g9 from a jq1, a vd and an x6.
 */
package unnamed;

/**
 * A key for a class (see {@link ClassKey}): a() gives the class, c(...) makes the value for an object; these
 * two are the members the tree uses.
 */
public interface z6 {
    Class a();

    g9 c(jq1 object, vd optional, x6 lazy);
}
