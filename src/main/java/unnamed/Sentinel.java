/*
 * A final subclass of ValueBase that adds no members.
 */
package unnamed;

public final class Sentinel extends ValueBase {}
