package unnamed;

/**
 * The global transport metrics entry, registered in AdapterRegistry with DeviceEntryEncoder;
 * it declares no members.
 */
public final class DeviceEntry {
}
