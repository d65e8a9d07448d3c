package unnamed;

/**
 * The generic signature read from a class file entry; a {@link SignatureFactory} resolves the
 * types it names (ByteBuddy's type pool signature resolution).
 */
public interface SignatureParser {
}
