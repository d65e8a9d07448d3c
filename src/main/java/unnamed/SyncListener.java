/*
 * Connects a sync's callbacks to DiagnosticTestListDrawerActivity. Progress and any success other
 * than kind 0 call the activity directly on the calling thread, while the kind 0 success, errors
 * and refusals are posted with runOnUiThread.
 */
package unnamed;

import com.obvono.learningtools.ui.activity.DiagnosticTestListDrawerActivity;

/**
 * The diagnostic test list's listener on its syncs, chosen by kind: 0 the subject's tests (done:
 * the tests are loaded from the database), 1 the user (done: the subject's tests are synced or
 * loaded next). Errors and a refused user are shown on the UI thread.
 */
public final class SyncListener implements SyncCallback {
    public final DiagnosticTestListDrawerActivity activity;
    public final int kind;

    public SyncListener(DiagnosticTestListDrawerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onProgress(int messageResId) {
        this.activity.showIndeterminateProgress(messageResId);
    }

    @Override
    public final void onSuccess(Object resource) {
        // Kind 0 posts a DiagnosticTestTask with code 1; any other kind, not only 1, calls
        // loadSubjectTests directly.
        if (this.kind == 0) {
            this.activity.runOnUiThread(new DiagnosticTestTask(this, 1));
        } else {
            this.activity.loadSubjectTests();
        }
    }

    @Override
    public final void onError(Object resource, String errorMessage) {
        // The TaskRunnable gets code 14 for kind 0 and 18 otherwise, along with the message; the
        // resource is ignored.
        this.activity.runOnUiThread(new TaskRunnable(this.kind == 0 ? 14 : 18, this, errorMessage));
    }

    @Override
    public final void onUnauthorized() {
        // A refusal posts a DiagnosticTestTask with code 0 instead of an error runnable.
        this.activity.runOnUiThread(new DiagnosticTestTask(this, 0));
    }
}
