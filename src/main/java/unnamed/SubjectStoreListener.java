/*
 * Every callback has an empty default body, so a screen overrides only the events it handles;
 * onProblemLoaded and onError also come from SubjectSyncTask.
 */
package unnamed;

import com.obvono.common.data.Problem;
import com.obvono.common.data.ProblemSubject;
import com.obvono.common.data.SubjectNode;

import java.util.List;

/** What SubjectStore tells the screens registered with addListener; each screen takes what it needs. */
public interface SubjectStoreListener {
    default void onSubjectGroupsLoaded(List<SubjectGroup> groups) {
    }

    default void onSubjectLoaded(ProblemSubject subject) {
    }

    default void onError(String errorMessage) {
    }

    default void onConceptsLoaded(List<SubjectNode> nodes) {
    }

    default void onProblemLoaded(Problem problem) {
    }
}
