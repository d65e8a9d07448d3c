/*
 * Runs one of five actions on a PracticeTestListDrawerActivity, picked by the int given to the
 * constructor. Action 0 reloads the activity's current problem subject through its data source.
 * Action 1 shows a test-result sync progress indicator and starts the user test sync. Action 2
 * queues action 4 to run only when the device is connected. Action 3 shows a loading-tests
 * progress indicator. Action 4, and any other unlisted value, shows a subject-sync progress
 * indicator and starts the subject test sync.
 */
package unnamed;

import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.ui.activity.PracticeTestListDrawerActivity;
import timber.log.Timber;

public final class ActivityActionRunnable implements Runnable {
    public final int action;
    public final PracticeTestListDrawerActivity activity;

    public ActivityActionRunnable(PracticeTestListDrawerActivity practiceTestListDrawerActivity, int i) {
        this.action = i;
        this.activity = practiceTestListDrawerActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                PracticeTestListDrawerActivity practiceTestListDrawerActivity = this.activity;
                // When the activity has no subject data source, action 0 returns without loading
                // anything.
                if (practiceTestListDrawerActivity.subjectDataSource != null) {
                    ((SubjectStore) practiceTestListDrawerActivity.subjectDataSource)
                            .loadSubject(practiceTestListDrawerActivity.problemSubjectId);
                    return;
                }
                return;
            case 1:
                int i = PracticeTestListDrawerActivity.DEFAULT_INDEX;
                this.activity.showIndeterminateProgress(R.string.progress_sync_test_results);
                this.activity.userTestLoader.startSync();
                return;
            case 2:
                int i2 = PracticeTestListDrawerActivity.DEFAULT_INDEX;
                PracticeTestListDrawerActivity practiceTestListDrawerActivity2 = this.activity;
                // getClass() here only forces a NullPointerException if the activity is null,
                // before any work is queued.
                practiceTestListDrawerActivity2.getClass();
                // Runs action 4, which shows progress and starts the subject sync, when the device
                // is connected.
                practiceTestListDrawerActivity2.runIfConnected(new ActivityActionRunnable(practiceTestListDrawerActivity2, 4));
                return;
            case 3:
                int i3 = PracticeTestListDrawerActivity.DEFAULT_INDEX;
                PracticeTestListDrawerActivity practiceTestListDrawerActivity3 = this.activity;
                practiceTestListDrawerActivity3.getClass();
                Timber.d("show progress dialog", new Object[0]);
                practiceTestListDrawerActivity3.showIndeterminateProgress(R.string.progress_loading_tests);
                return;
            // Handles 4 and also any value not listed above; for example, 7 would also start the
            // subject sync.
            default:
                int i4 = PracticeTestListDrawerActivity.DEFAULT_INDEX;
                PracticeTestListDrawerActivity practiceTestListDrawerActivity4 = this.activity;
                practiceTestListDrawerActivity4.getClass();
                Timber.d("LTWSC: Show progress dialog", new Object[0]);
                practiceTestListDrawerActivity4.showIndeterminateProgress(R.string.progress_sync_subject);
                practiceTestListDrawerActivity4.subjectTestLoader.startSync();
                return;
        }
    }
}
