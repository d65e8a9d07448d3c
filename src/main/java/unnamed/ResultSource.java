package unnamed;

/**
 * The source a ResultHolder3 is built from; it declares no members.
 */
public interface ResultSource {
}
