/*
 * Orders answers by the position that the map gives each answer id.
 */
package unnamed;

import com.obvono.common.data.ProblemQuestionAnswer;

import java.util.Comparator;
import java.util.Map;

/**
 * Sorts a question's answers back into the order recorded by ProblemTitleUtil.indexAnswers; an
 * answer not recorded then goes last.
 */
public final class AnswerOrderComparator implements Comparator<ProblemQuestionAnswer> {
    private final Map<Long, Integer> order;

    public AnswerOrderComparator(Map<Long, Integer> order) {
        this.order = order;
    }

    @Override
    public int compare(ProblemQuestionAnswer a, ProblemQuestionAnswer b) {
        return Integer.compare(indexOf(a), indexOf(b));
    }

    private int indexOf(ProblemQuestionAnswer answer) {
        Integer index = order.get(answer.getProblemQuestionAnswerId());
        // Example: ids mapped to 0 and 1 sort in that order, and an unmapped id gets MAX_VALUE and
        // sorts after both; Integer.compare cannot overflow, and two unmapped answers compare
        // equal.
        return index == null ? Integer.MAX_VALUE : index;
    }
}
