/*
 * Receives respondent callbacks for one of two screens chosen by kind: kind 0 treats the host as a
 * practice test fragment, and any other kind treats it as a results fragment. Error and data
 * callbacks are queued onto the fragment's activity UI thread through small task objects, and are
 * skipped when the fragment has no activity. Received respondent lists are ignored in both modes.
 */
package unnamed;

import com.obvono.common.data.ProblemRespondent;
import com.obvono.learningtools.ui.fragment.PracticeTestFragment;

import java.util.List;
import org.greenrobot.eventbus.EventBus;

public final class RespondentListener implements RespondentCallback {
    public final int kind;
    public final RespondentHost target;

    public RespondentListener(RespondentHost target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onListReceived(List problemRespondents) {}

    @Override
    public final void onError(String message) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // The host must be the fragment type this kind expects; a mismatch throws
                // ClassCastException.
                PracticeTestFragment fragment = (PracticeTestFragment)target;
                if (fragment.getActivity() != null)
                    fragment.getActivity().runOnUiThread(new DispatchTask2(20, this, message));

                break;
            default:
                ResultsFragment resultsFragment = (ResultsFragment)target;
                if (resultsFragment.getActivity() != null)
                    resultsFragment.getActivity().runOnUiThread(new DispatchTask2(26, this, message));
        }
    }

    @Override
    public final void onRespondentSubmitted(ProblemRespondent pr) {
        switch (this.kind) {
            case 0:
                PracticeTestFragment practiceFragment = (PracticeTestFragment)target;
                EventBus answerStore = practiceFragment.answerStore;
                // The reload event goes to the default EventBus even when the fragment has no
                // activity, and before the UI task is queued.
                TestsReloadEvent reloadEvent = new TestsReloadEvent();
                // Calling getClass on answerStore throws NullPointerException if that field is
                // null, so nothing is posted in that case.
                answerStore.getClass();
                EventBus.getDefault().post(reloadEvent);

                if (practiceFragment.getActivity() != null)
                    practiceFragment
                            .getActivity()
                            .runOnUiThread(new DispatchTask2(21, this, pr));
                break;
            // Results screens ignore submissions.
            default:
        }
    }

    @Override
    public final void onResponsesLoaded(ProblemRespondent pr, List realtimeResponses) {
        switch (this.kind) {
            case 0:
                // Practice screens ignore loaded responses; results screens queue one UI task
                // carrying the respondent and the responses.
                break;
            default:
                final List responses = realtimeResponses;
                final ProblemRespondent respondent = pr;
                final ResultsFragment resultsView = (ResultsFragment)this.target;
                if (resultsView.getActivity() != null)
                    resultsView.getActivity().runOnUiThread(new UiTaskRunnable(this, respondent, responses, 5));
        }
    }
}
