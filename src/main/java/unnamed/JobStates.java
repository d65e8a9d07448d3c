package unnamed;

/**
 * Shared job states: EMPTY is the active state with no handler nodes.
 */
public final class JobStates {
    public static final EmptyState EMPTY = new EmptyState(true);

    private JobStates() {
    }
}
