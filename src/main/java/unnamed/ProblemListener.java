/*
 * Callback contract with one method per outcome for a received test: an existing row updated, or a
 * new row created.
 */
package unnamed;

import com.obvono.common.data.Problem;

/** Told by ProblemRepository (through ProblemSuccessListener) of a test the service sent: kept anew or updated. */
public interface ProblemListener {
    void onProblemUpdated(Problem problem);

    void onProblemCreated(Problem problem);
}
