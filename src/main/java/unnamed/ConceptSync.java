/*
 * Runs one concept's sync as a chain of two API calls, each started from the previous call's
 * success callback. startSync sends the SyncInfos of the locally linked questions, saveQuestions
 * stores the reply and then sends the linked answers' SyncInfos, and saveAnswers stores those.
 * syncObject must be a SubjectNode set before startSync; api, db, inProgress and tableAdapter come
 * from SyncManager. Both saves run in a database transaction, and notifyFinished is reached only
 * after the answers are saved; a failed call goes to errorListener.
 */
package unnamed;

import com.obvono.common.api.VtApi;
import com.obvono.common.data.ProblemQuestion;
import com.obvono.common.data.ProblemQuestionAnswer;
import com.obvono.common.data.SubjectNode;
import com.obvono.common.data.SubjectNodeProblemQuestion;
import com.obvono.common.data.SyncInfo;
import com.obvono.common.util.DateUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * The sync of one concept (syncObject, a SubjectNode): its questions
 * (subject_nodes/{id}/problem_questions), linked to the node in subject_node_problem_question, then
 * their answers (subject_nodes/{id}/problem_question_answers). Stamps the node's refreshed_at.
 */
public final class ConceptSync extends SyncManager {
    public final EntityTableAdapter linkTable;
    public final EntityTableAdapter questionsTable;
    public final EntityTableAdapter answersTable;

    public ConceptSync(VtApi api, LocalDatabase db) {
        super(api, db);
        // tableAdapter, inherited, is the table the SubjectNode itself is read from and updated in
        // by saveAnswers.
        this.tableAdapter = new EntityTableAdapter(10);
        this.linkTable = new EntityTableAdapter(11);
        this.questionsTable = new EntityTableAdapter(3);
        this.answersTable = new EntityTableAdapter(2);
    }

    @Override
    public final boolean needsSync() {
        // Staleness is judged from the node's refreshed_at alone, which saveAnswers sets; the rule
        // itself is SyncManager's isStale.
        return isStale(((SubjectNode) this.syncObject).getRefreshedAt());
    }

    @Override
    public final void startSync() {
        // inProgress is set before the null check, so a missing syncObject still reaches fail with
        // the flag raised.
        this.inProgress = true;
        if (this.syncObject == null) {
            fail("Failed to initialize syncObject!");
            return;
        }
        long nodeId = ((SubjectNode) this.syncObject).getSubjectNodeId();
        Timber.d("%s api postSubjectNodesProblemQuestions call... node: %d", DateUtil.nowToDebugStr(), nodeId);
        // The request carries the SyncInfos of questions already linked locally; on a first sync
        // there are no links, so the list is empty.
        this.api.postSubjectNodesProblemQuestions(localRows(this.questionsTable, ColumnNames.PROBLEM_QUESTION_ID), nodeId,
                new VtApi.Listener<List<ProblemQuestion>>() {
                    @Override
                    public void onSuccess(List<ProblemQuestion> questions) {
                        saveQuestions(questions);
                    }
                }, errorListener());
    }

    /** The SyncInfos of the rows of table whose keyColumn holds a question linked to the node. */
    private ArrayList<SyncInfo> localRows(EntityTableAdapter table, String keyColumn) {
        // There is one query per linked question id; a question with no stored row adds nothing,
        // so the result can be shorter than the link set.
        ArrayList<SyncInfo> rows = new ArrayList<>();
        for (Long questionId : linkedQuestionIds()) {
            rows.addAll(this.db.query(table, keyColumn + "=?", String.valueOf(questionId)));
        }
        return rows;
    }

    private Set<Long> linkedQuestionIds() {
        // A set, so a question linked twice is counted once; saveQuestions also uses it to skip
        // links that already exist.
        Set<Long> ids = new HashSet<>();
        for (Object link : this.db.query(this.linkTable, false, ColumnNames.SUBJECT_NODE_PROBLEM_QUESTION_SUBJECT_NODE_ID + "=?",
                new String[]{String.valueOf(((SubjectNode) this.syncObject).getSubjectNodeId())}, null, null, null, null)) {
            ids.add(((SubjectNodeProblemQuestion) link).getProblemQuestionId());
        }
        return ids;
    }

    public final void saveQuestions(List<ProblemQuestion> questions) {
        long nodeId = ((SubjectNode) this.syncObject).getSubjectNodeId();
        // The links are read before the transaction, and the set is updated as links are inserted,
        // so a question id repeated in one response inserts only one link.
        Set<Long> linked = linkedQuestionIds();
        this.db.beginTransaction();
        try {
            saveAll(this.questionsTable, questions);
            for (ProblemQuestion question : questions) {
                if (question.getProblemQuestionAnswers() != null) {
                    saveAll(this.answersTable, question.getProblemQuestionAnswers());
                }
                // A question whose status is "D" in any case is still saved above but gets no new
                // link; an existing link is left in place.
                if (!"D".equalsIgnoreCase(question.getStatus()) && linked.add(question.getProblemQuestionId())) {
                    this.db.insert(this.linkTable, new SubjectNodeProblemQuestion(0, nodeId, question.getProblemQuestionId()));
                }
            }
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
        Timber.d("%s api postSubjectNodesProblemQuestionAnswers call...", DateUtil.nowToDebugStr());
        // localRows runs after the commit, so answers that came embedded in the question response
        // are already stored and are included in this request.
        this.api.postSubjectNodesProblemQuestionAnswers(
                localRows(this.answersTable, ColumnNames.PROBLEM_QUESTION_ANSWER_PROBLEM_QUESTION_ID), nodeId,
                new VtApi.Listener<List<ProblemQuestionAnswer>>() {
                    @Override
                    public void onSuccess(List<ProblemQuestionAnswer> answers) {
                        saveAnswers(answers);
                    }
                }, errorListener());
    }

    public final void saveAnswers(List<ProblemQuestionAnswer> answers) {
        SubjectNode node = (SubjectNode) this.syncObject;
        // The time is set on the in-memory node first, so needsSync on this same object sees it
        // even when the stored row is missing.
        node.setRefreshedAt(DateUtil.nowGmt());
        this.db.beginTransaction();
        try {
            saveAll(this.answersTable, answers);
            SubjectNode stored = (SubjectNode) this.db.findById(this.tableAdapter, node.getSubjectNodeId());
            // A node deleted meanwhile is not re-created; its answers are still saved.
            if (stored != null) {
                stored.setRefreshedAt(node.getRefreshedAt());
                this.db.update(this.tableAdapter, stored);
            }
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
        Timber.d("%s concept sync complete", DateUtil.nowToDebugStr());
        notifyFinished();
    }
}
