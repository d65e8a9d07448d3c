/*
 * Runs filtered queries against LocalDatabase through the table adapters built in the constructor,
 * each as an rx Single subscribed and observed on the io scheduler, so results reach their
 * observer or handler off the main thread. Loads that need several sources combine their Singles
 * with Single.zip, whose combiner receives the results in the order the sources were added to the
 * request list. loadProblemQuestion alone queries synchronously and tells the listeners itself, as
 * notifyError does. applyStats and addProblems are static helpers that shape lists of ProblemItem.
 */
package unnamed;

import com.obvono.common.data.Problem;
import com.obvono.common.data.ProblemRespondent;
import com.obvono.common.data.ProblemSubject;
import com.obvono.common.data.SubjectNode;
import com.obvono.common.util.ObjectAccessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Single;
import rx.schedulers.Schedulers;

/**
 * Loads the problems of a subject from the database and orders them by subject node.
 */
public final class ConceptListLoader implements ConceptLoaderApi {
    public final LocalDatabase database;
    public final EntityTableAdapter problemTable;
    public final EntityTableAdapter problemSubjectTable;
    public final EntityTableAdapter subjectTable;
    public final EntityTableAdapter subjectNodeTable;
    public final EntityTableAdapter relationTable;

    public final ArrayList items = new ArrayList<>();
    /**
     * Both notification loops below iterate over a copy of this list, so a listener may add or
     * remove listeners during its own callback.
     */
    public final ArrayList<ConceptListListener> listeners = new ArrayList<>();

    public ConceptListLoader(LocalDatabase database) {
        this.database = database;
        this.problemTable = new EntityTableAdapter(0);
        this.problemSubjectTable = new EntityTableAdapter(3);
        this.subjectTable = new EntityTableAdapter(1);
        this.subjectNodeTable = new EntityTableAdapter(2);
        this.relationTable = new EntityTableAdapter(7);
    }

    public static void applyStats(ArrayList items, Map stats) {
        // A null or empty map leaves every item's stats as they were.
        if ((stats != null && !stats.isEmpty())) {
            Iterator itemsIterator = items.iterator();
            while (itemsIterator.hasNext()) {
                ProblemItem item = (ProblemItem)itemsIterator.next();
                // Responses are keyed by problem id, and an item with no entry keeps its stats
                // untouched.
                List responses = (List)stats.get(item.problem.getProblemId());
                if (responses != null) {
                    item.stats.count = responses.size();
                    // Starting at 0 means that if every score is 0 or below, the stored max is 0.
                    // For example, scores 0.4, 0.9 and 0.7 give count 3 and maxScore 0.9.
                    double maxScore = 0;
                    Iterator responseIterator = responses.iterator();
                    while (responseIterator.hasNext()) {
                        ProblemRespondent response = (ProblemRespondent)responseIterator.next();
                        if (response.getScore() > maxScore) {
                            maxScore = response.getScore();
                        }
                    }
                    item.stats.maxScore = maxScore;
                }
            }
        }
    }

    public static void addProblems(ArrayList items, SubjectNode node, HashMap subjectNodesBySubject, Map problems) {
        // This walks depth-first: the node's own problems are appended before those of the nodes
        // filed under its id, and each item carries the node's depth and leaf flag.
        List nodeProblems = (List)problems.get(node.getSubjectNodeId());
        if (nodeProblems != null) {
            Iterator problemIterator = nodeProblems.iterator();
            while (problemIterator.hasNext()) {
                Problem problem = (Problem)problemIterator.next();
                items.add(new ProblemItem(problem, node.getDepth(), node.getLeaf()));
            }
        }

        List<SubjectNode> subjectNodeList = null;
        Set set = (Set)subjectNodesBySubject.get(node.getSubjectNodeId());
        if (set != null) {
            // The set is copied into a list so its nodes can be sorted with KeyComparator(4)
            // before recursing, which fixes their order in items.
            subjectNodeList = new ArrayList(set);
            Collections.sort(subjectNodeList, new KeyComparator(4));
        }

        if (subjectNodeList != null) {
            Iterator subjectIterator = subjectNodeList.iterator();
            while (subjectIterator.hasNext()) {
                addProblems(items, (SubjectNode)subjectIterator.next(), subjectNodesBySubject, problems);
            }
        }
    }

    public static String buildSubjectFilter(int subjectType, ProblemSubject subject) {
        // For example, subject id 12 with type 2 gives "1=1 AND " then the subject id column "=12
        // AND " then the set type column "=2". Both numbers are concatenated straight into the
        // clause.
        return "1=1 AND " + ColumnNames.PROBLEM_PROBLEM_SUBJECT_ID + "=" + subject.getProblemSubjectId() + " AND " + ColumnNames.PROBLEM_PROBLEM_SET_TYPE + "=" + subjectType;
    }

    public final void loadItems(long subjectId) {
        ArrayList list = new ArrayList<>();
        String selection = ColumnNames.PROBLEM_PROBLEM_QUESTION_PROBLEM_ID + "=" + subjectId;
        String sortOrder = ColumnNames.PROBLEM_PROBLEM_QUESTION_DISPLAY_ORDER + " ASC";
        // Rows whose question problem id equals the argument come back sorted by display order,
        // ascending. They go to a ProblemsObserver built with a new empty list, and both
        // subscription and delivery run on io threads.
        database.query(this.subjectTable, true, selection, sortOrder).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new ProblemsObserver(this, list, 0));
    }

    public final void loadSubjectNodes(Long userId, ProblemSubject subject) {
        String selection = buildSubjectFilter(2, subject);
        Single singleProblems = this.database.query(this.problemTable, true, selection, ColumnNames.DEFAULT_ORDER);
        // Without a user, the second source is an immediate empty list, so zip still combines two
        // results and no respondent query runs.
        Single singleRelations = userId == null ? Single.just(new ArrayList()) : this.database.queryWhere(this.relationTable, ColumnNames.PROBLEM_RESPONDENT_USER_ID + "=" + userId);
        ArrayList requests = new ArrayList(2);
        requests.add(singleProblems);
        requests.add(singleRelations);
        // RelationCombiner(13) receives the set type 2 problems at index 0 and the respondent rows
        // at index 1.
        subscribeResult(Single.zip(requests, new RelationCombiner(13, this)), new Callback(26, this));
    }

    public final void loadSubjectProblems(final Long userId, final ProblemSubject subject) {
        // No sort order is passed, so the set type 4 rows come back in the database's own order.
        Single sources = this.database.query(this.problemTable, true, buildSubjectFilter(4, subject), null);
        Single problems = this.database.query(this.problemTable, true, buildSubjectFilter(1, subject), ColumnNames.DEFAULT_ORDER);
        Single relationSource;
        if (userId == null) {
            relationSource = Single.just(new ArrayList());
        } else {
            relationSource = this.database.queryWhere(this.relationTable, ColumnNames.PROBLEM_RESPONDENT_USER_ID + "=" + userId);
        }

        // The order sources, problems, relations is the index order MultiCallback sees, and
        // loadConcepts keeps the same three-slot layout.
        ArrayList requests = new ArrayList(3);
        requests.add(sources);
        requests.add(problems);
        requests.add(relationSource);
        subscribeResult(Single.zip(requests, new MultiCallback(7, this, subject)), new SubjectResultHandler(0, this));
    }

    /**
     * The practice tests of the subject, by concept (problem_set_type 1) and the others (4), with the user's
     * results; without a user (the flashcard list, whose stacks keep no results) its flashcard stacks (3), by
     * concept and the others. The listeners get them through onConceptProblemsLoaded.
     */
    public final void loadConcepts(Long userId, ProblemSubject subject) {
        if (userId != null) {
            loadSubjectProblems(userId, subject);
            return;
        }
        ArrayList requests = new ArrayList(3);
        // Empty lists fill slots 0 and 2, so MultiCallback sees the same layout as in
        // loadSubjectProblems, with only slot 1 holding rows.
        requests.add(Single.just(new ArrayList()));
        requests.add(this.database.query(this.problemTable, true, buildSubjectFilter(3, subject), ColumnNames.DEFAULT_ORDER));
        requests.add(Single.just(new ArrayList()));
        subscribeResult(Single.zip(requests, new MultiCallback(7, this, subject)), new SubjectResultHandler(0, this));
    }

    /** The cards of a problem (loadItems); the listeners get them through onProblemQuestionsLoaded. */
    public final void loadProblemQuestions(long problemId) {
        loadItems(problemId);
    }

    /** The cards of a flashcard stack: loadProblemQuestions. */
    public final void loadProblem(long problemId) {
        loadItems(problemId);
    }

    /**
     * Reads one question with its answers (called off the UI thread); the listeners get it
     * through onProblemQuestionLoaded.
     */
    public final void loadProblemQuestion(long problemQuestionId) {
        try {
            com.obvono.common.data.ProblemQuestion question = (com.obvono.common.data.ProblemQuestion)
                    database.findById(new EntityTableAdapter(3), problemQuestionId);
            if (question != null) {
                // The answers are bound through the "?" parameter, with the question id passed as
                // a string.
                question.setProblemQuestionAnswers(database.query(new EntityTableAdapter(2), false,
                        ColumnNames.PROBLEM_QUESTION_ANSWER_PROBLEM_QUESTION_ID + "=?",
                        new String[]{String.valueOf(problemQuestionId)}, null, null, null, null));
            }
            // Listeners are told even when no row was found, and then they receive null.
            for (ConceptListListener listener : new ArrayList<>(listeners)) {
                listener.onProblemQuestionLoaded(question);
            }
        } catch (RuntimeException error) {
            // Any RuntimeException, whether from the reads or from a listener, becomes one onError
            // call per listener.
            notifyError(error);
        }
    }

    public final void notifyError(Throwable error) {
        // For example, an IllegalStateException with message "closed" yields
        // "queryToListObservable error: java.lang.IllegalStateException:closed".
        String message = String.format("queryToListObservable error: %s:%s", error.getClass().getName(), error.getMessage());
        for (ConceptListListener listener : new ArrayList<>(listeners)) {
            listener.onError(message);
        }
    }

    public final void subscribeResult(Single single, ResultHandler handler) {
        // Each call creates a new ObjectAccessor for its ResultSubscriber, so separate loads share
        // no result holder.
        ObjectAccessor result = new ObjectAccessor<>();
        single.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new ResultSubscriber(this, handler, result, 0));
    }
}
