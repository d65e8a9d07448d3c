/*
 * Forwards a sync's callbacks to host, the practice test list activity. Success, error and refusal
 * work that touches views is posted with runOnUiThread, while onProgress and the kind-1 success
 * call the activity straight from whatever thread reports them. The kind given at construction
 * decides both the follow-up on success and the DispatchTask2 code on error.
 */
package unnamed;

import com.obvono.common.util.ContextUtil;
import com.obvono.common.util.DateUtil;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.ui.activity.PracticeTestListDrawerActivity;

import timber.log.Timber;

/**
 * The practice test list's listener on its syncs, chosen by kind: 0 the subject's tests (done: the
 * tests are loaded from the database), 1 the user's results (done: the subject's tests are synced or
 * loaded next). Errors (DispatchTask2 6 and 9) and a refused user are shown on the UI thread.
 */
public final class TestLoaderListener implements SyncCallback {
    public final PracticeTestListDrawerActivity host;
    /**
     * Only 0 is tested; any other value takes the results-sync branches.
     */
    public final int kind;

    public TestLoaderListener(PracticeTestListDrawerActivity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onProgress(int messageResId) {
        this.host.showIndeterminateProgress(messageResId);
    }

    @Override
    public final void onSuccess(Object resource) {
        Timber.d("%s sync complete", DateUtil.nowToDebugStr());
        if (this.kind == 0) {
            // Loaded straight from the database, as the sync just brought the tests up to date.
            this.host.runOnUiThread(() -> ((ConceptListLoader) host.testRepository).loadConcepts(
                    ((UserSessionManager) host.userRepository).getUserIdOrZero(), host.selectedSubject));
        } else {
            this.host.loadPracticeTests();
        }
    }

    @Override
    public final void onError(Object resource, String errorMessage) {
        // Kind 0 posts code 6 and every other kind posts 9, each with this listener and the
        // message.
        this.host.runOnUiThread(new DispatchTask2(this.kind == 0 ? 6 : 9, this, errorMessage));
    }

    @Override
    public final void onUnauthorized() {
        this.host.runOnUiThread(() -> {
            // Progress is hidden before the alert is shown, so the spinner does not stay behind
            // it.
            host.hideProgress();
            ContextUtil.showAlertWithCloseButtonOptionallyFinishActivity(host,
                    host.getString(R.string.title_activity_practice_test), "User unauthorized", true);
        });
    }
}
