/*
 * Routes one SyncCallback to several screens by switching on kind and casting host to the matching
 * class, so kind and host type must agree or a ClassCastException follows. The resource given to
 * onSuccess is the SyncManager's syncObject, and kinds 0 to 3 cast it to the type their screen
 * set: a Problem, ProblemSubject, SubjectNode or ProblemSubject. Progress and success run on the
 * calling thread; only errors are posted to the UI thread.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.obvono.common.data.Problem;
import com.obvono.common.data.ProblemSubject;
import com.obvono.common.data.SubjectNode;
import com.obvono.learningtools.ui.activity.FlashcardConceptActivity;
import com.obvono.learningtools.ui.activity.FlashcardConceptListDrawerActivity;
import com.obvono.learningtools.ui.activity.LearnConceptActivity;
import com.obvono.learningtools.ui.activity.LearnConceptListDrawerActivity;
import com.obvono.learningtools.ui.activity.MainActivity;
import com.obvono.learningtools.ui.activity.VTActivity;
import com.obvono.learningtools.ui.fragment.PracticeTestFragment;

/**
 * A screen's listener on its sync, chosen by kind (the host): 0 FlashcardConceptActivity,
 * 1 FlashcardConceptListDrawerActivity, 2 LearnConceptActivity, 3 LearnConceptListDrawerActivity,
 * 4 MainActivity, 5 FlashcardMakerFragment, 6 PracticeTestFragment, 7 ResultsFragment. Progress shows the host's progress message; success loads what the screen
 * loads when no sync is needed; an error runs the host's error runnable on the UI thread.
 */
public final class SyncListener2 implements SyncCallback {
    public final int kind;
    public final Object host;

    public SyncListener2(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onProgress(int messageResId) {
        // Kinds 0 to 4 are activities sharing VTActivity's progress display, and kind 5 has its
        // own message view. Every other kind, including 6 and 7, is treated as a BaseFragment that
        // shows a dialog.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                ((VTActivity) this.host).showIndeterminateProgress(messageResId);
                return;
            case 5:
                ((FlashcardMakerFragment) this.host).showProgressMessage(messageResId);
                return;
            default:
                ((BaseFragment) this.host).showProgressDialog(messageResId);
        }
    }

    @Override
    public final void onSuccess(Object resource) {
        switch (this.kind) {
            // Kind 0 reloads the synced problem by its id through the host's repository, cast to
            // ConceptListLoader.
            case 0:
                ((ConceptListLoader) ((FlashcardConceptActivity) this.host).repository).loadProblem(((Problem) resource).getProblemId());
                return;
            // Kind 1 passes null as loadConcepts' first argument, together with the synced
            // subject.
            case 1:
                ((ConceptListLoader) ((FlashcardConceptListDrawerActivity) this.host).conceptLoader).loadConcepts(null, (ProblemSubject) resource);
                return;
            case 2:
                ((LearnConceptActivity) this.host).conceptRepository.loadConcepts(((SubjectNode) resource).getSubjectNodeId());
                return;
            // Kind 3 calls SubjectStore.loadConcepts, which reads the database synchronously and
            // notifies on this thread.
            case 3:
                ((SubjectStore) ((LearnConceptListDrawerActivity) this.host).subjectDataSource).loadConcepts((ProblemSubject) resource);
                return;
            // Kinds 4 to 7 ignore the resource; the results fragment reloads by its own
            // problemRespondentId.
            case 4:
                ((MainActivity) this.host).loadPromoSubjects();
                return;
            case 5:
                ((FlashcardMakerFragment) this.host).onSyncComplete();
                return;
            case 6:
                PracticeTestFragment.runInitializeTest((PracticeTestFragment) this.host);
                return;
            default: {
                ResultsFragment fragment = (ResultsFragment) this.host;
                ((ResultsDataStore) fragment.dataProvider).loadRespondent(fragment.problemRespondentId);
            }
        }
    }

    @Override
    public final void onError(Object resource, String errorMessage) {
        // Kinds 0 to 4 post directly on the host activity. The first four pass this listener and
        // the message with a fixed code (22, 23, 3, 2); MainActivity gets an ActivityRunnable with
        // code 4.
        switch (this.kind) {
            case 0:
                ((Activity) this.host).runOnUiThread(new TaskRunnable(22, this, errorMessage));
                return;
            case 1:
                ((Activity) this.host).runOnUiThread(new TaskRunnable(23, this, errorMessage));
                return;
            case 2:
                ((Activity) this.host).runOnUiThread(new TaskRunnable(3, this, errorMessage));
                return;
            case 3:
                ((Activity) this.host).runOnUiThread(new DispatchTask2(2, this, errorMessage));
                return;
            case 4:
                ((Activity) this.host).runOnUiThread(new ActivityRunnable((MainActivity) this.host, errorMessage, 4));
                return;
            // Fragment hosts reach their activity through requireActivity, which throws
            // IllegalStateException if the fragment is no longer attached.
            case 5:
                ((Fragment) this.host).requireActivity().runOnUiThread(new DispatchTask2(18, this, errorMessage));
                return;
            case 6:
                ((Fragment) this.host).requireActivity().runOnUiThread(new DispatchTask2(22, this, errorMessage));
                return;
            default:
                ((Fragment) this.host).requireActivity().runOnUiThread(new DispatchTask2(27, this, errorMessage));
        }
    }

    /** Not authorised: told as an error with the server's word for it. */
    @Override
    public final void onUnauthorized() {
        // The null resource does no harm because onError never reads it.
        onError(null, "Unauthorized");
    }
}
