package unnamed;

/**
 * Mutable scale and index values, both starting at -1.
 */
public final class PendingValues {
    public double scale = -1.0;
    public int index = -1;
}
