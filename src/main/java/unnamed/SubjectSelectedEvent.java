/*
 * Immutable carrier of one picked subject; receivers must accept a null subject.
 */
package unnamed;

import com.obvono.common.data.ProblemSubject;

/**
 * The subject picked in SelectProblemSubjectActivity, posted on the event bus; null when the picker
 * was left without a choice.
 */
public final class SubjectSelectedEvent {
    public final ProblemSubject subject;

    public SubjectSelectedEvent(ProblemSubject subject) {
        this.subject = subject;
    }
}
