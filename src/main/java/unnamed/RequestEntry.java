package unnamed;

/**
 * A log source's transport metrics entry, registered in AdapterRegistry with RequestEntryEncoder;
 * it declares no members.
 */
public final class RequestEntry {
}
