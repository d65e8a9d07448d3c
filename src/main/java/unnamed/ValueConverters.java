package unnamed;

/**
 * The value converters a PreferencesStore may hold; it declares no members.
 */
public interface ValueConverters {
}
