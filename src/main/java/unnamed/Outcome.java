package unnamed;

public final class Outcome {
    public static Outcome FAILURE;
    public static Outcome SUCCESS;
    public final boolean success;
    public final Throwable error;

    public Outcome(Throwable th, boolean z) {
        this.success = z;
        this.error = th;
    }

    // The shared instances are left null when the flag is set.
    static {
        // When the flag is set, callers reading SUCCESS or FAILURE must handle null.
        if (BuildFlags.noSharedOutcomes) {
            FAILURE = null;
            SUCCESS = null;
        } else {
            // Shared instances carry no error; only constructed outcomes hold a Throwable.
            FAILURE = new Outcome(null, false);
            SUCCESS = new Outcome(null, true);
        }
    }
}
