/*
 * Combines three list results into the concept and non-concept problem rows of a subject. It
 * builds the subject's concept forest from a database query, groups the problems by concept, and
 * flattens each sorted root through ConceptListLoader.addProblems. Both row lists then get the
 * user's per-problem stats. The call never checks kind, and it casts target and subject to the
 * loader and the subject.
 */
package unnamed;

import android.util.Pair;

import com.obvono.common.data.Problem;
import com.obvono.common.data.ProblemRespondent;
import com.obvono.common.data.ProblemSubject;
import com.obvono.common.data.SubjectNode;
import com.obvono.common.util.ListUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.functions.FuncN;

/**
 * Zips ConceptListLoader's query results, by kind: 7 a subject's problem lists (the other problems, the problems
 * by concept, the user's results) into the rows by concept (in the order of the subject's concept tree) and the
 * other rows, as a Pair, each row with the user's count and best score.
 */
public final class MultiCallback implements FuncN {
    public final int kind;
    public final Object target;
    public final Object subject;

    public MultiCallback(int kind, Object target, Object subject) {
        this.kind = kind;
        this.target = target;
        this.subject = subject;
    }

    @Override
    public final Object call(Object... results) {
        ConceptListLoader loader = (ConceptListLoader) this.target;
        ProblemSubject problemSubject = (ProblemSubject) this.subject;
        // Indexes results[2] by problem id so that applyStats can find each row's respondent
        // record.
        Map stats = ListUtil.buildIdToObjectMap((List<ProblemRespondent>) results[2], new ListUtil.IdProvider<ProblemRespondent>() {
            @Override
            public Long getId(ProblemRespondent respondent) {
                return respondent.getProblemId();
            }
        });

        // The subject's concepts, their children by parent id and the problems by concept.
        ArrayList<SubjectNode> nodes = loader.database.query(new EntityTableAdapter(10), true,
                ColumnNames.SUBJECT_NODE_ID + " IN (SELECT " + ColumnNames.SUBJECT_NODE_PROBLEM_SUBJECT_SUBJECT_NODE_ID
                        + " FROM subject_node_problem_subject WHERE "
                        + ColumnNames.SUBJECT_NODE_PROBLEM_SUBJECT_PROBLEM_SUBJECT_ID + "=?)",
                new String[]{String.valueOf(problemSubject.getProblemSubjectId())}, null, null, null, null);
        // The ids let the code test membership quickly: a parent or problem that points outside
        // this set is not part of this subject's tree.
        Set<Long> nodeIds = new HashSet<>();
        for (SubjectNode node : nodes) {
            nodeIds.add(node.getSubjectNodeId());
        }
        HashMap<Long, Set<SubjectNode>> children = new HashMap<>();
        List<SubjectNode> roots = new ArrayList<>();
        // A node whose parent is in the set becomes that parent's child, and any other node
        // becomes a root. For example, A with parent 0 and B with parent A give roots [A] and
        // children {A: {B}}.
        for (SubjectNode node : nodes) {
            if (nodeIds.contains(node.getParentId())) {
                Set<SubjectNode> set = children.get(node.getParentId());
                if (set == null) {
                    set = new HashSet<>();
                    children.put(node.getParentId(), set);
                }
                set.add(node);
            } else {
                roots.add(node);
            }
        }
        // Only roots are sorted here; the order of children is left to addProblems.
        Collections.sort(roots, new KeyComparator(4));

        ArrayList otherItems = new ArrayList<>();
        // Every problem in results[0] becomes a plain row with count 0 and flag false, before any
        // stats are applied.
        for (Problem problem : (List<Problem>) results[0]) {
            otherItems.add(new ProblemItem(problem, 0, false));
        }
        Map<Long, List<Problem>> problemsByNode = new HashMap<>();
        // Problems in results[1] are grouped by their concept when that concept belongs to this
        // subject.
        for (Problem problem : (List<Problem>) results[1]) {
            if (nodeIds.contains(problem.getSubjectNodeId())) {
                List<Problem> list = problemsByNode.get(problem.getSubjectNodeId());
                if (list == null) {
                    list = new ArrayList<>();
                    problemsByNode.put(problem.getSubjectNodeId(), list);
                }
                list.add(problem);
            } else {
                // Not on a concept of the subject: listed with the others.
                otherItems.add(new ProblemItem(problem, 0, false));
            }
        }
        ArrayList conceptItems = new ArrayList<>();
        // Each root's subtree is appended in root order, so the concept rows follow the sorted
        // forest.
        for (SubjectNode root : roots) {
            ConceptListLoader.addProblems(conceptItems, root, children, problemsByNode);
        }

        // Stats are applied after both lists are complete, so rows added from either source get
        // them.
        ConceptListLoader.applyStats(conceptItems, stats);
        ConceptListLoader.applyStats(otherItems, stats);
        // The first element holds the concept rows and the second holds the other rows.
        return new Pair<List, List>(conceptItems, otherItems);
    }
}
