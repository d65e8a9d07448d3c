/*
 * Provides four shared Options constants, covering a null or default instance with the reversed
 * flag off or on.
 */
package unnamed;

public abstract class SharedOptions
{
    public static final Options EMPTY = new Options(null, false);
    public static final Options EMPTY_REVERSED = new Options(null, true);
    public static final Options DEFAULT = new Options(DefaultInstance.INSTANCE, false);
    public static final Options DEFAULT_REVERSED = new Options(DefaultInstance.INSTANCE, true);
}
