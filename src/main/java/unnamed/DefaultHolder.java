/*
 * Shares one DefaultInstance through the DEFAULT constant.
 */
package unnamed;

public abstract class DefaultHolder implements Schema {

  public static final DefaultInstance DEFAULT = new DefaultInstance();
}
