package unnamed;

/**
 * The listeners a PreferencesStore may hold; it declares no members.
 */
public interface PreferenceListeners {
}
