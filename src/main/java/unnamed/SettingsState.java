/*
 * State type with no fields of its own; the second constructor passes an existing state to
 * StateBase.
 */
package unnamed;

public final class SettingsState extends StateBase {
  public SettingsState() {
  }

  public SettingsState(SettingsState settingsState) {
    super(settingsState);
  }
}
