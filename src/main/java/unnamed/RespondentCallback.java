/*
 * Callers such as RespondentSuccessListener and ResultsDataStore loop over their listener lists
 * and call these methods; the lists they pass in are raw, unchecked types.
 */
package unnamed;

import com.obvono.common.data.ProblemRespondent;

import java.util.List;

/** Told of a test result: posted, loaded with its concept tree, or failed. */
public interface RespondentCallback {
    void onListReceived(List problemRespondents);

    void onError(String message);

    void onRespondentSubmitted(ProblemRespondent problemRespondent);

    void onResponsesLoaded(ProblemRespondent problemRespondent, List subjectNodeTreeItems);
}
