/*
 * Bridges ConceptListLoader callbacks to one screen: kind decides which callbacks act, and each
 * acting callback queues its work for host on the host's UI thread. Kind 0 handles only
 * onProblemsLoaded, kinds 2 and 3 only onConceptProblemsLoaded, and kinds 1 and 4 only the two
 * question callbacks, while onError acts for every kind. For post the host must be a Fragment or
 * an Activity, and for hideProgress a BaseFragment or a VTActivity.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.obvono.common.data.ProblemQuestion;
import com.obvono.learningtools.ui.activity.VTActivity;

import java.util.List;

import timber.log.Timber;

/**
 * A screen's listener on ConceptListLoader, chosen by kind (the host): 0 DiagnosticTestListDrawerActivity,
 * 1 FlashcardConceptActivity, 2 FlashcardConceptListDrawerActivity, 3 PracticeTestListDrawerActivity,
 * 4 PracticeTestFragment. Each answer runs the host's runnable on the UI thread.
 */
public final class ConceptListListener implements Listener {
    public final int kind;
    public final Object host;

    public ConceptListListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    private void post(Runnable runnable) {
        // A fragment host posts through requireActivity, which throws if the fragment is not
        // attached to an activity at that moment.
        if (this.host instanceof Fragment) {
            ((Fragment) this.host).requireActivity().runOnUiThread(runnable);
        } else {
            ((Activity) this.host).runOnUiThread(runnable);
        }
    }

    /** The host's progress is hidden before the tests are shown. */
    @Override
    public final void onProblemsLoaded(List problems) {
        if (this.kind == 0) {
            // Both runnables go into the same UI thread queue in this order, so hideProgress
            // always runs first.
            post(this::hideProgress);
            post(new TaskRunnable(15, this, problems));
        }
    }

    @Override
    public final void onConceptProblemsLoaded(List conceptProblems, List otherProblems) {
        // Kinds 2 and 3 share one path, and the kind travels into the task along with both lists.
        if (this.kind == 2 || this.kind == 3) {
            post(this::hideProgress);
            post(new UiTaskRunnable(this, conceptProblems, otherProblems, this.kind));
        }
    }

    @Override
    public final void onProblemQuestionsLoaded(List problemQuestions) {
        if (this.kind == 1) {
            post(new TaskRunnable(21, this, problemQuestions));
        } else if (this.kind == 4) {
            post(new DispatchTask2(24, this, problemQuestions));
        }
    }

    @Override
    public final void onProblemQuestionLoaded(ProblemQuestion problemQuestion) {
        if (this.kind == 1) {
            post(new TaskRunnable(20, this, problemQuestion));
        } else if (this.kind == 4) {
            post(new DispatchTask2(23, this, problemQuestion));
        }
    }

    /** The load failed: logged, and the host's progress is hidden. */
    @Override
    public final void onError(final String errorMessage) {
        Timber.e("concept list load error: %s", errorMessage);
        post(this::hideProgress);
    }

    private void hideProgress() {
        if (host instanceof BaseFragment) {
            ((BaseFragment) host).hideProgressDialog();
        } else {
            ((VTActivity) host).hideProgress();
        }
    }
}
