/*
 * Implements the ModeMerger hooks as identity functions, so writer and reader modes pass through
 * unchanged.
 */
package unnamed;

public abstract class IdentityMerger
        implements ModeMerger
{
    @Override
    public int mergeWriter(final int writerMode) {
        return writerMode;
    }

    @Override
    public int mergeReader(final int readerMode) {
        return readerMode;
    }
}
