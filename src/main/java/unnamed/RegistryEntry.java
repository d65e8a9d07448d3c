package unnamed;

/**
 * A value put into an {@link EntryCollector} under its name; no file calls a member of it.
 */
public interface RegistryEntry {
}
