/*
 * Runs one step of a test list screen's loading against whichever of the two list activities it
 * holds. The host decides whose fields are used, and kind decides the step. Both are fixed at
 * construction, so one instance always repeats the same step on the same activity.
 */
package unnamed;

import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.ui.activity.DiagnosticTestListDrawerActivity;
import com.obvono.learningtools.ui.activity.PracticeTestListDrawerActivity;

/**
 * A step of the test lists' loading (PracticeTestListDrawerActivity, DiagnosticTestListDrawerActivity),
 * by kind: 0 load the chosen subject from the subject store, 1 sync the user's results, 2 sync the
 * subject's tests, 3 show that the tests are loading.
 */
public final class LoadAction implements Runnable {
    public final Object host;
    public final int kind;

    public LoadAction(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any host that is not a PracticeTestListDrawerActivity is cast to
        // DiagnosticTestListDrawerActivity, so the host must be one of the two or run throws
        // ClassCastException.
        if (this.host instanceof PracticeTestListDrawerActivity) {
            PracticeTestListDrawerActivity activity = (PracticeTestListDrawerActivity) this.host;
            switch (this.kind) {
                case 0:
                    ((SubjectStore) activity.subjectDataSource).loadSubject(activity.problemSubjectId);
                    break;
                case 1:
                    activity.userTestLoader.startSync();
                    break;
                case 2:
                    activity.subjectTestLoader.startSync();
                    break;
                // Every kind other than 0, 1 and 2 lands here, not only 3; kind 7, for example,
                // also shows the loading progress.
                default:
                    activity.showIndeterminateProgress(R.string.progress_loading_tests);
            }
        } else {
            DiagnosticTestListDrawerActivity activity = (DiagnosticTestListDrawerActivity) this.host;
            switch (this.kind) {
                case 0:
                    ((SubjectStore) activity.subjectStore).loadSubject(activity.problemSubjectId);
                    break;
                case 1:
                    activity.userSync.startSync();
                    break;
                case 2:
                    activity.problemSubjectSync.startSync();
                    break;
                default:
                    activity.showIndeterminateProgress(R.string.progress_loading_tests);
            }
        }
    }
}
