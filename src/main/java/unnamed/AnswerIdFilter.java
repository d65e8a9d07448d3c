/*
 * List predicate that matches an answer by exact long equality of its id to answerId; the position
 * argument i is never read.
 */
package unnamed;

import com.obvono.common.data.ProblemQuestionAnswer;
import com.obvono.common.util.ListUtil;

/**
 * Keeps the answers whose id equals answerId.
 */
public final class AnswerIdFilter implements ListUtil.Predicate<ProblemQuestionAnswer> {
    public final long answerId;
    public final int kind;

    public AnswerIdFilter(long answerId, int kind) {
        this.answerId = answerId;
        this.kind = kind;
    }

    @Override
    public boolean apply(ProblemQuestionAnswer answer, int i) {
        return answer.getProblemQuestionAnswerId() == answerId;
    }
}
