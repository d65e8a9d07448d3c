package unnamed;

/**
 * A client's transport metrics entry, registered in AdapterRegistry with ClientEntryEncoder;
 * it declares no members.
 */
public final class ClientEntry {
}
