/*
 * Two calls: putEntry records one named value, and addEntry completes the current annotation.
 */
package unnamed;

/**
 * Collects an annotation of a type path (DynamicModuleHolder): each value is put under its name, and
 * the complete annotation is added to the entries.
 */
public interface EntryCollector {
    void addEntry();

    void putEntry(String key, RegistryEntry entry);
}
