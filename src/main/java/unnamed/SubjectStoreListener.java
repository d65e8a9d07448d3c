package unnamed;

import com.obvono.common.data.ProblemSubject;

import java.util.List;

/** What SubjectStore tells the screens registered with addListener; each screen takes what it needs. */
public interface SubjectStoreListener {
    default void onSubjectGroupsLoaded(List<SubjectGroup> groups) {
    }

    default void onSubjectLoaded(ProblemSubject subject) {
    }

    default void onError(String errorMessage) {
    }
}
