/*
 * Static array holding two integer identifiers in a fixed order.
 */
package unnamed;

public abstract class ResourceIds {
    public static final int[] ATTRIBUTE_IDS = {
            2130968577,
            2130968578
    };
}
