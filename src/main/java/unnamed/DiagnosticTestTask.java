/*
 * A runnable that finishes a sync step for the diagnostic test list screen, with the action picked
 * by the `which` value. With 0 it hides the progress indicator and shows a closable alert titled
 * for the diagnostic test with the text "User unauthorized". With any other value it logs sync
 * completion and the start of loading, each stamped with the current time. It then reloads the
 * subject nodes for the activity's selected subject.
 */
package unnamed;

import com.obvono.common.util.ContextUtil;
import com.obvono.common.util.DateUtil;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.ui.activity.DiagnosticTestListDrawerActivity;
import timber.log.Timber;

public final class DiagnosticTestTask implements Runnable {
    public final SyncListener owner;

    public final int which;

    public DiagnosticTestTask(SyncListener owner, int which) {
        this.which = which;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int i = which;
        SyncListener syncListener = owner;
        switch (i) {
            case 0:
                DiagnosticTestListDrawerActivity diagnosticTestListDrawerActivity = syncListener.activity;
                diagnosticTestListDrawerActivity.hideProgress();
                ContextUtil.showAlertWithCloseButtonOptionallyFinishActivity(diagnosticTestListDrawerActivity, diagnosticTestListDrawerActivity.getString(R.string.title_activity_diagnostic_test), "User unauthorized", true);
                break;
            default:
                Timber.d("%s sync complete", new Object[]{DateUtil.nowToDebugStr()});
                Timber.d("%s load problems from db", new Object[]{DateUtil.nowToDebugStr()});
                // The user id comes from the repository cast to UserSessionManager, and the loader
                // is the controller cast to ConceptListLoader. Either cast throws
                // ClassCastException if the activity holds other types.
                DiagnosticTestListDrawerActivity diagnosticTestListDrawerActivity2 = syncListener.activity;
                ((ConceptListLoader) diagnosticTestListDrawerActivity2.problemSubjectController).loadSubjectNodes(((UserSessionManager) diagnosticTestListDrawerActivity2.userRepository).getUserIdOrZero(), diagnosticTestListDrawerActivity2.selectedSubject);
                break;
        }
    }
}
