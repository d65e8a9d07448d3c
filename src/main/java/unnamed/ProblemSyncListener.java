package unnamed;

/**
 * Listens to the problem sync that the user flashcard sync (ErrorHandler) runs for each of the user's
 * stacks: when one is done, or failed, the next queued stack follows.
 */
public final class ProblemSyncListener implements SyncCallback {
    public final ErrorHandler owner;

    public ProblemSyncListener(ErrorHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgress(int messageResId) {
    }

    @Override
    public final void onSuccess(Object resource) {
        this.owner.syncNextProblem();
    }

    @Override
    public final void onError(Object resource, String errorMessage) {
        this.owner.syncNextProblem();
    }

    @Override
    public final void onUnauthorized() {
        this.owner.fail("User unauthorized");
    }
}
