/*
 * Synchronizes the one subject held in syncObject and writes the outcome to the local database.
 * startSync sends the problems stored for the subject, and the reply continues through
 * CallbackDispatcher kind 2 until saveSubjectNodes receives the node list and the existing links.
 * That method saves the nodes, the new links and both refresh stamps in one transaction. It then
 * calls notifyFinished. needsSync decides from the two stamps whether a sync is due.
 */
package unnamed;

import com.obvono.common.api.VtApi;
import com.obvono.common.data.ProblemSubject;
import com.obvono.common.data.SubjectNode;
import com.obvono.common.data.SubjectNodeProblemSubject;
import com.obvono.common.util.DateUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * The sync of a subject (syncObject, a ProblemSubject): its problems (POST problems/compare/{id}), then
 * its concept tree (POST subject_nodes/compare/{id}, CallbackDispatcher kind 2), whose nodes are linked
 * to the subject in subject_node_problem_subject. Stamps refreshed_at_problems and refreshed_at_nodes.
 */
public final class SubjectNodeSync extends SyncManager {
    public final EntityTableAdapter problemTable;
    public final EntityTableAdapter subjectNodeTable;
    public final EntityTableAdapter subjectNodeProblemSubjectTable;

    public SubjectNodeSync(VtApi api, LocalDatabase db) {
        super(api, db);
        // tableAdapter is the inherited adapter for the subject rows themselves.
        this.tableAdapter = new EntityTableAdapter(8);
        this.problemTable = new EntityTableAdapter(0);
        this.subjectNodeTable = new EntityTableAdapter(10);
        this.subjectNodeProblemSubjectTable = new EntityTableAdapter(12);
    }

    @Override
    public final boolean needsSync() {
        ProblemSubject subject = (ProblemSubject) this.syncObject;
        // Either stale stamp is enough, even though saveSubjectNodes always sets both together.
        return isStale(subject.getRefreshedAtProblems()) || isStale(subject.getRefreshedAtNodes());
    }

    @Override
    public final void startSync() {
        // inProgress is set before the null check, so the start without a subject is also reported
        // through fail.
        this.inProgress = true;
        if (this.syncObject == null) {
            fail("Failed to initialize syncObject!");
            return;
        }
        long subjectId = ((ProblemSubject) this.syncObject).getProblemSubjectId();
        Timber.d("%s api postProblems call... subject: %d", DateUtil.nowToDebugStr(), subjectId);
        // Sends the local problem rows whose subject id column equals this subject's id, with
        // error handling from errorListener.
        this.api.postProblems(this.db.query(this.problemTable, ColumnNames.PROBLEM_PROBLEM_SUBJECT_ID + "=?",
                String.valueOf(subjectId)), subjectId, new CallbackDispatcher(2, this), errorListener());
    }

    /**
     * The answer of subject_nodes/compare (ResponseDispatcher kind 6): saves the nodes, links the new
     * ones to the subject and stamps the subject.
     */
    public final void saveSubjectNodes(List nodes, List links) {
        ProblemSubject subject = (ProblemSubject) this.syncObject;
        // Ids already linked to the subject are collected first, so each node is linked at most
        // once.
        Set<Long> linked = new HashSet<>();
        for (Object link : links) {
            linked.add(((SubjectNodeProblemSubject) link).getSubjectNodeId());
        }
        this.db.beginTransaction();
        try {
            saveAll(this.subjectNodeTable, nodes);
            for (Object item : nodes) {
                SubjectNode node = (SubjectNode) item;
                // Nodes with status D, in any case, get no link. add returns false for an id
                // already present, which also skips duplicates within nodes: with link 7 and nodes
                // 7, 8, 8, only one row for 8 is inserted.
                if (!"D".equalsIgnoreCase(node.getStatus()) && linked.add(node.getSubjectNodeId())) {
                    this.db.insert(this.subjectNodeProblemSubjectTable,
                            new SubjectNodeProblemSubject(0, node.getSubjectNodeId(), subject.getProblemSubjectId()));
                }
            }
            // Both stamps get the same instant, because the second copies the first instead of
            // calling nowGmt again.
            subject.setRefreshedAtProblems(DateUtil.nowGmt());
            subject.setRefreshedAtNodes(subject.getRefreshedAtProblems());
            // The stamps go on the stored row of the subject; the screen's copy may hold only its id.
            ProblemSubject stored = (ProblemSubject) this.db.findById(this.tableAdapter, subject.getProblemSubjectId());
            // With no stored row, the subject itself is inserted and the returned row id is
            // written back onto it.
            if (stored == null) {
                subject.setDbRowId(this.db.insert(this.tableAdapter, subject));
            } else {
                stored.setRefreshedAtProblems(subject.getRefreshedAtProblems());
                stored.setRefreshedAtNodes(subject.getRefreshedAtNodes());
                this.db.update(this.tableAdapter, stored);
            }
            this.db.setTransactionSuccessful();
        } finally {
            // finally ends the transaction even when a save throws.
            this.db.endTransaction();
        }
        Timber.d("%s subject sync complete, %d nodes", DateUtil.nowToDebugStr(), nodes.size());
        // Reached only after the transaction ends normally; an exception inside skips it and
        // propagates.
        notifyFinished();
    }
}
