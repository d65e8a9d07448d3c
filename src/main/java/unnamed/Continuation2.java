package unnamed;

/**
 * The completion handler type of a job's nodes (AbstractJobHandle); no file calls a member of it.
 */
public interface Continuation2 {
}
