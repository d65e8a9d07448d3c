/*
 * Routes subject store results to one of several screens. kind picks the host-specific runnable, a
 * TaskRunnable or DispatchTask2 with a numeric code, that handles each answer. Every result except
 * the debug screen's error goes through post, which finds the activity whose UI thread runs it.
 * Loaded subjects, groups, problems and concepts are dropped for kinds with no case. Errors always
 * go somewhere, because kinds without a case use code 28.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.obvono.common.data.Problem;
import com.obvono.common.data.ProblemSubject;
import com.obvono.common.data.SubjectNode;
import com.obvono.learningtools.ui.activity.DebugActivity;
import com.obvono.learningtools.ui.activity.VTActivity;

import java.util.List;

/**
 * A screen's listener on the subject store, chosen by kind (the host): 1 DebugActivity,
 * 2 DiagnosticTestListDrawerActivity, 3 FlashcardConceptListDrawerActivity,
 * 4 LearnConceptListDrawerActivity, 5 PracticeTestListDrawerActivity, 6 SubjectSelectionFragment.
 * Each answer runs the host's runnable on the UI thread.
 */
public final class SubjectListener implements SubjectStoreListener {
    public final int kind;
    public final Object host;

    public SubjectListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * A fragment host is reached through requireActivity, which throws when the fragment has no
     * activity. Any other host must be an Activity, or the cast fails.
     */
    private void post(Runnable runnable) {
        if (this.host instanceof Fragment) {
            ((Fragment) this.host).requireActivity().runOnUiThread(runnable);
        } else {
            ((Activity) this.host).runOnUiThread(runnable);
        }
    }

    @Override
    public final void onSubjectLoaded(ProblemSubject subject) {
        switch (this.kind) {
            case 1:
                post(new TaskRunnable(12, this, subject));
                return;
            case 2:
                post(new TaskRunnable(16, this, subject));
                return;
            case 3:
                post(new TaskRunnable(25, this, subject));
                return;
            case 4:
                post(new DispatchTask2(5, this, subject));
                return;
            case 5:
                post(new DispatchTask2(8, this, subject));
                return;
            // Kind 6 and unknown kinds ignore a single loaded subject.
            default:
        }
    }

    @Override
    public final void onSubjectGroupsLoaded(List<SubjectGroup> groups) {
        if (this.kind == 6) {
            post(new DispatchTask2(29, this, groups));
        }
    }

    /** The subject's first practice test (SubjectSyncTask kind 1): the debug screen syncs it next. */
    @Override
    public final void onProblemLoaded(Problem problem) {
        if (this.kind == 1) {
            post(new TaskRunnable(13, this, problem));
        }
    }

    /** The concept tree of the subject asked for (the learn-by-concept list), shown once the progress is hidden. */
    public final void onConceptsLoaded(List<SubjectNode> nodes) {
        if (this.kind == 4) {
            // Both runnables are handed to the same UI thread in this order, so progress is hidden
            // before the nodes are shown.
            post(((VTActivity) this.host)::hideProgress);
            post(new DispatchTask2(3, this, nodes));
        }
    }

    @Override
    public final void onError(String errorMessage) {
        switch (this.kind) {
            case 1:
                // Kind 1 passes the message to the debug screen's static helper instead of posting
                // a runnable.
                DebugActivity.showMessageOnUiThread((DebugActivity) this.host, errorMessage);
                return;
            case 2:
                post(new TaskRunnable(17, this, errorMessage));
                return;
            case 3:
                post(new TaskRunnable(24, this, errorMessage));
                return;
            case 4:
                post(new DispatchTask2(4, this, errorMessage));
                return;
            case 5:
                post(new DispatchTask2(7, this, errorMessage));
                return;
            default:
                // Kind 6 and every unknown kind get code 28; a host that is neither an activity
                // nor a fragment fails in post's cast.
                post(new DispatchTask2(28, this, errorMessage));
        }
    }
}
