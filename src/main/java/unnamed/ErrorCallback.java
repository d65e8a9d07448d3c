/*
 * One listener class serves two kinds of owner, picked by the owner's runtime type.
 */
package unnamed;

import com.obvono.common.api.VtApi;

/**
 * A request's failure, told to its owner: a test submitter's listeners (ProblemRespondentApi) or
 * the subject store (showError), for the question of the day.
 */
public final class ErrorCallback implements VtApi.ErrorListener {
    public final Object owner;

    public ErrorCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String errorMessage) {
        // A submitter passes the message to every registered listener. Any other owner must be a
        // SubjectStore, or the cast below throws.
        if (owner instanceof ProblemRespondentApi) {
            for (RespondentCallback listener : ((ProblemRespondentApi) owner).listeners) {
                listener.onError(errorMessage);
            }
        } else {
            ((SubjectStore) owner).showError(errorMessage);
        }
    }

    @Override
    public void onUnauthorized() {
        // An unauthorized reply reaches the owner as an ordinary error with a fixed message.
        onError("User unauthorized");
    }
}
