/*
 * Contract that maps a writer mode and a reader mode separately.
 */
package unnamed;

/**
 * Merges the writer and reader modes (IdentityMerger passes both through).
 */
public interface ModeMerger {
    int mergeWriter(int writerMode);

    int mergeReader(int readerMode);
}
