package unnamed;

/**
 * The base type under which ResultHolder2 exposes its delegate; it declares no members.
 */
public interface BaseDelegate {
}
