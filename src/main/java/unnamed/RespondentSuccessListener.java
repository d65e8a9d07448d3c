/*
 * Turns a submit response into listener calls. A null result gives each listener one error
 * message, and nothing is saved. Otherwise the result is saved through the API object before any
 * listener is called. Each listener then gets the optional one-item list ahead of
 * onRespondentSubmitted.
 */
package unnamed;

import com.obvono.common.api.VtApi;
import com.obvono.common.data.ProblemRespondent;

/**
 * The answer to a submitted test (kind 0): stores the returned result, then tells the submitter's
 * listeners. notifyList: the listeners get the result as a one-item list as well.
 */
public final class RespondentSuccessListener implements VtApi.Listener, SuccessCallback {
    public final ProblemRespondentApi api;
    public final int kind;
    public final boolean notifyList;

    public RespondentSuccessListener(ProblemRespondentApi api, int kind, boolean notifyList) {
        this.api = api;
        this.kind = kind;
        this.notifyList = notifyList;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast throws ClassCastException if the response is any other type; null passes the
        // cast and is handled next.
        ProblemRespondent respondent = (ProblemRespondent) result;
        if (respondent == null) {
            for (RespondentCallback listener : api.listeners) {
                listener.onError("No test result returned");
            }
            return;
        }
        api.save(respondent);
        for (RespondentCallback listener : api.listeners) {
            if (notifyList) {
                listener.onListReceived(java.util.Collections.singletonList(respondent));
            }
            listener.onRespondentSubmitted(respondent);
        }
    }
}
