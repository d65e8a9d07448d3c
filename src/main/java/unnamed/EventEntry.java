package unnamed;

/**
 * A dropped log event's transport metrics entry, registered in AdapterRegistry with EventEntryEncoder;
 * it declares no members.
 */
public final class EventEntry {
}
