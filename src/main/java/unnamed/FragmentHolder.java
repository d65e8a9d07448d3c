/*
 * Acts as the sync callback for the tests-taken screen. Success and error both lead to load, which
 * queries the current user's ProblemRespondent rows, attaches each row's Problem by id, and posts
 * the list and then the progress hide to the activity's UI thread.
 */
package unnamed;

import android.app.Activity;

import com.obvono.common.CommonUser;
import com.obvono.common.data.Problem;
import com.obvono.common.data.ProblemRespondent;
import com.obvono.common.data.User;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * The tests-taken list's loader: once the user's results are synced (or a sync failed, which is only
 * logged), reads the user's results with their tests from the local database, newest first, and
 * hands them to the fragment on the UI thread (UiUpdateRunnable 0), then hides its progress.
 */
public final class FragmentHolder implements SyncCallback {
    public final TestTakenFragment fragment;

    public FragmentHolder(TestTakenFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Progress messages are ignored; the fragment's progress stays up until load finishes.
     */
    @Override
    public void onProgress(int messageResId) {
    }

    @Override
    public void onSuccess(Object resource) {
        load();
    }

    @Override
    public void onError(Object resource, String errorMessage) {
        Timber.e("user test result sync error: %s", errorMessage);
        load();
    }

    @Override
    public void onUnauthorized() {
        // An unauthorized sync counts as a failed sync, so the list still loads from whatever is
        // stored locally.
        onError(null, "User unauthorized");
    }

    /** Reads the tests taken and posts them to the fragment. */
    public void load() {
        User user = CommonUser.getUser();
        LocalDatabase database = fragment.database;
        // Stays empty when no user is signed in or the fragment has no database, so the fragment
        // still receives a list.
        ArrayList tests = new ArrayList();
        if (user != null && database != null) {
            EntityTableAdapter problemTable = new EntityTableAdapter(0);
            // Table adapter 7 reads respondent rows, filtered by the user id as text and ordered
            // by last update, newest first. Adapter 0 above reads problems.
            ArrayList respondents = database.query(new EntityTableAdapter(7), false, ColumnNames.PROBLEM_RESPONDENT_USER_ID + "=?",
                    new String[]{Long.toString(user.getUserId())}, null, null, ColumnNames.PROBLEM_RESPONDENT_UPDATED_AT + " DESC", null);
            for (Object item : respondents) {
                ProblemRespondent respondent = (ProblemRespondent) item;
                // Each respondent gets its test through a separate lookup by id, so there is one
                // extra query per row.
                respondent.setProblem((Problem) database.findById(problemTable, respondent.getProblemId()));
                tests.add(respondent);
            }
        }
        Activity activity = fragment.getActivity();
        // With no attached activity nothing is posted, and the loaded list is dropped.
        if (activity != null) {
            activity.runOnUiThread(new UiUpdateRunnable(0, this, tests));
            // Queued after the list update, so the UI thread applies the list before hiding the
            // progress.
            activity.runOnUiThread(fragment::hideProgressDialog);
        }
    }
}
