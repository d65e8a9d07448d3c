package unnamed;

/**
 * The value codec a PreferencesStore may hold; it declares no members.
 */
public interface ValueCodec {
}
