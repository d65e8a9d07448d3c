/*
 * Holds a replaceable EntityTableAdapter that starts as a fallback built once at class load.
 */
package unnamed;

public final class ConfigHolder {
  public static final EntityTableAdapter fallback;

  public EntityTableAdapter current;

  static {
    new EntityTableAdapter(16);
    fallback = new EntityTableAdapter(17);
  }

  public ConfigHolder() {
    // Every new holder starts with the same shared fallback instance until current is reassigned.
    this.current = fallback;
  }
}
