/*
 * Serves subject data to the study screens through callbacks, not return values. Each load method
 * either runs at once or first runs a ProblemSubjectSync when the stored subjects are stale, then
 * reads the local database and passes the result to every registered SubjectStoreListener.
 * loadSubjects builds two-level groups for a section, filtered by hasContent. loadConcepts
 * flattens a subject's concept tree into display order. select records the user's choice in
 * LearningToolsApplication. Nothing is cached, so a listener added after a load has delivered
 * misses that result.
 */
package unnamed;

import com.obvono.common.api.VtApi;
import com.obvono.common.data.ProblemSubject;
import com.obvono.common.data.SubjectNode;
import com.obvono.learningtools.LearningToolsApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The problem subjects of the study screens (also called the subject data source): kept in the
 * local database by ProblemSubjectSync, grouped for the subject picker, and the subject last chosen
 * (the MRU keys LearningToolsApplication keeps).
 */
public class SubjectStore implements SubjectDataSource {
    /**
     * Section ids for loadSubjects and hasContent; any other id makes hasContent accept every
     * subject.
     */
    public static final int SECTION_PRACTICE = 1;
    public static final int SECTION_DIAGNOSTIC = 2;
    public static final int SECTION_LEARN_CONCEPT = 3;
    public static final int SECTION_FLASHCARDS = 4;
    public static final int SECTION_QOTD = 5;

    public final VtApi api;
    public final LocalDatabase database;
    public final EntityTableAdapter subjectTable = new EntityTableAdapter(8);
    public final EntityTableAdapter problemTable = new EntityTableAdapter(0);
    private final EntityTableAdapter conceptTable = new EntityTableAdapter(10);
    /**
     * Raw list of SubjectStoreListener objects, also read by SubjectSyncTask. Every notification
     * iterates a copy, so a listener may add or remove itself during a callback without a
     * ConcurrentModificationException.
     */
    public final ArrayList listeners = new ArrayList();

    public SubjectStore(VtApi api, LocalDatabase database) {
        this.api = api;
        this.database = database;
    }

    public void addListener(SubjectStoreListener listener) {
        // Duplicates are ignored, so registering twice still gives one callback per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(SubjectStoreListener listener) {
        listeners.remove(listener);
    }

    /** The subject last chosen, 0 before the first choice. */
    public long getSavedSubjectId() {
        ProblemSubject last = LearningToolsApplication.getLastSubject();
        return last != null ? last.getProblemSubjectId() : 0L;
    }

    public ProblemSubject findById(long problemSubjectId) {
        // The database result is cast to ProblemSubject; select treats a null result as an unknown
        // id.
        return (ProblemSubject) database.findById(subjectTable, problemSubjectId);
    }

    /** The choice of a subject: kept as the last and most recent subject. */
    public void select(long problemSubjectId) {
        ProblemSubject subject = findById(problemSubjectId);
        // An unknown id leaves both the last subject and the recent list unchanged.
        if (subject != null) {
            LearningToolsApplication.saveLastSubject(subject);
            LearningToolsApplication.addRecentSubject(subject);
        }
    }

    /** Reads the subject (syncing the subjects first when they are stale) and tells the listeners. */
    public void loadSubject(long problemSubjectId) {
        // The lookup happens only after any sync, so a freshly synced row is found. A failed sync
        // sends onError and no onSubjectLoaded, and a missing subject reaches listeners as null.
        syncThen(() -> {
            ProblemSubject subject = findById(problemSubjectId);
            for (Object listener : new ArrayList(listeners)) {
                ((SubjectStoreListener) listener).onSubjectLoaded(subject);
            }
        });
    }

    /** Asks for the subject's question of the day; QuestionOfTheDayListener goes on with its problem. */
    public void load(long problemSubjectId) {
        api.getProblemSubjectsQuestionOfTheDay(problemSubjectId, new QuestionOfTheDayListener(this, problemSubjectId), new ErrorCallback(this));
    }

    /** The concept tree of the subject, as the subject sync stored it, depth first by name. */
    public void loadConcepts(ProblemSubject subject) {
        List<SubjectNode> byName = new ArrayList<>();
        // Only concept nodes linked to the subject through subject_node_problem_subject are read,
        // ordered by depth and then name; that order decides both the order of roots and the order
        // of siblings.
        for (Object node : database.query(conceptTable, false,
                "subject_node_id IN (SELECT subject_node_id FROM subject_node_problem_subject WHERE problem_subject_id = ?)",
                new String[]{Long.toString(subject.getProblemSubjectId())}, null, null, "depth, name", null)) {
            byName.add((SubjectNode) node);
        }
        List<SubjectNode> nodes = new ArrayList<>();
        for (SubjectNode node : byName) {
            // A node is a root when no node in this subject's list has its parent id, so a node
            // whose parent belongs only to other subjects is also shown as a root. Example: nodes
            // 1 (parent 0), 2 and 3 (parent 1) give one root, node 1.
            if (byName.stream().noneMatch(parent -> parent.getSubjectNodeId() == node.getParentId())) {
                addWithChildren(node, byName, nodes);
            }
        }
        // Unlike loadSubject and loadSubjects, this runs synchronously with no staleness check;
        // SyncListener2 calls it after a sync has succeeded.
        for (Object listener : new ArrayList(listeners)) {
            ((SubjectStoreListener) listener).onConceptsLoaded(nodes);
        }
    }

    /** The node, then each of its children with theirs (the list is in name order). */
    private static void addWithChildren(SubjectNode node, List<SubjectNode> all, List<SubjectNode> out) {
        out.add(node);
        // Pre-order walk: a parent always comes before its descendants, and children follow the
        // input order. Example: A (id 1), then Alpha and Beta with parent 1 in that input order,
        // give A, Alpha, Beta. Each child scan covers the whole list, so the cost grows with the
        // square of the node count.
        for (SubjectNode child : all) {
            // The child != node test keeps a node whose parent id is its own id from recursing
            // into itself.
            if (child.getParentId() == node.getSubjectNodeId() && child != node) {
                addWithChildren(child, all, out);
            }
        }
    }

    public void showError(String errorMessage) {
        for (Object listener : new ArrayList(listeners)) {
            ((SubjectStoreListener) listener).onError(errorMessage);
        }
    }

    /** The subject groups of a section (see hasContent) for the picker's grid. */
    public void loadSubjects(int sectionId) {
        syncThen(() -> {
            List<SubjectGroup> groups = groupsFor(sectionId);
            for (Object listener : new ArrayList(listeners)) {
                ((SubjectStoreListener) listener).onSubjectGroupsLoaded(groups);
            }
        });
    }

    public List<SubjectGroup> groupsFor(int sectionId) {
        // All subjects are read at once and sorted by the subject column, so both the groups and
        // the subjects inside them come out in that order.
        ArrayList<ProblemSubject> all = database.query(subjectTable, false, null, null, null, null,
                ColumnNames.PROBLEM_SUBJECT_SUBJECT, null);
        List<SubjectGroup> groups = new ArrayList<>();
        for (ProblemSubject root : all) {
            // Only top-level subjects (parent id 0) start groups, and only their direct children
            // are listed; grandchildren never appear.
            if (root.getParentId() != 0L) {
                continue;
            }
            SubjectGroup group = new SubjectGroup(root.getSubject());
            for (ProblemSubject child : all) {
                if (child.getParentId() == root.getProblemSubjectId() && hasContent(child, sectionId)) {
                    group.subjects.add(child);
                }
            }
            // A root with no qualifying child is dropped. Example: for SECTION_PRACTICE, root Math
            // with Algebra (problem count 3) and Geometry (0) yields group Math holding only
            // Algebra; with both at 0, Math is left out.
            if (!group.subjects.isEmpty()) {
                groups.add(group);
            }
        }
        return groups;
    }

    /** Whether the subject has what the section shows (its count of that content). */
    public static boolean hasContent(ProblemSubject subject, int sectionId) {
        switch (sectionId) {
            case SECTION_PRACTICE:
                return subject.getProblemCount() > 0;
            case SECTION_DIAGNOSTIC:
                return subject.getDiagnosticCount() > 0;
            case SECTION_LEARN_CONCEPT:
                return subject.getClassifiedQuestionCount() > 0;
            case SECTION_FLASHCARDS:
            // Flashcards and question of the day both rely on the plain question count.
            case SECTION_QOTD:
                return subject.getQuestionCount() > 0;
            default:
                return true;
        }
    }

    private void syncThen(Runnable then) {
        // A new sync object is built on every call; the needsSync check is what keeps a fresh
        // database from being synced again.
        ProblemSubjectSync sync = new ProblemSubjectSync(api, database);
        if (!sync.needsSync()) {
            // When no sync is needed, the action runs at once on the caller's thread; otherwise it
            // runs on whichever thread the sync reports success.
            then.run();
            return;
        }
        sync.addListener(new SyncCallback() {
            @Override
            public void onProgress(int messageResId) {
            }

            @Override
            public void onSuccess(Object resource) {
                // Removing itself first makes the callback fire only once; SyncManager's
                // copy-on-write listener list allows this during notification.
                sync.removeListener(this);
                then.run();
            }

            @Override
            public void onError(Object resource, String errorMessage) {
                sync.removeListener(this);
                // This listeners is the store's list, not the sync's, so the store's screens get
                // the sync error and the pending action never runs.
                for (Object listener : new ArrayList(listeners)) {
                    ((SubjectStoreListener) listener).onError(errorMessage);
                }
            }

            @Override
            public void onUnauthorized() {
                // Routed through onError, so the callback is removed and screens see the message
                // "unauthorized".
                onError(null, "unauthorized");
            }
        });
        // The callback is registered before startSync, so a result reported synchronously is not
        // missed.
        sync.startSync();
    }
}
