package unnamed;

/**
 * The storage transport metrics entry, registered in AdapterRegistry with NetworkEntryEncoder;
 * it declares no members.
 */
public final class NetworkEntry {
}
