/*
 * Turns the problems and the user's respondent records into ProblemItem rows, one per problem in
 * list order. ConceptListLoader.applyStats then fills the rows from the records, keyed by problem
 * id.
 */
package unnamed;

import com.obvono.common.data.Problem;
import com.obvono.common.data.ProblemRespondent;
import com.obvono.common.util.ListUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.FuncN;

/**
 * Zips ConceptListLoader's query results, by kind: 13 the diagnostic tests (problems first, then the user's
 * results) into rows with the user's count and best score.
 */
public final class RelationCombiner implements FuncN {
    public final int kind;
    public final Object target;

    public RelationCombiner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Needs exactly two results; any other count gives an empty list. */
    @Override
    public final Object call(Object... results) {
        ArrayList problemItems = new ArrayList<>();
        if (results.length == 2) {
            List problems = (List) results[0];
            // Indexes the user's records by problem id for applyStats.
            Map stats = ListUtil.buildIdToObjectMap((List<ProblemRespondent>) results[1], new ListUtil.IdProvider<ProblemRespondent>() {
                @Override
                public Long getId(ProblemRespondent respondent) {
                    return respondent.getProblemId();
                }
            });
            // Presized to the problem count, since each problem gives exactly one row.
            problemItems = new ArrayList<>(problems.size());
            for (Problem problem : (List<Problem>) problems) {
                // Every row starts at 0 and false; those values stay unless applyStats changes
                // them from the map.
                problemItems.add(new ProblemItem(problem, 0, false));
            }
            ConceptListLoader.applyStats(problemItems, stats);
        }
        return problemItems;
    }
}
