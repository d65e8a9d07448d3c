/*
 * Runs each sync class against the server inherited from WithStandInServer and checks the rows it
 * leaves in the local database. setUp wraps the app component's API in a proxy that copies every
 * list a listener receives into fetched, so a test can count what the server sent. Clearing
 * fetched between two runs leaves only the second run's records to count. run attaches a callback,
 * starts a sync and pumps the main looper through waitFor until the callback reports, failing on
 * anything but success. Tests that need a user first create a guest through signInAsGuest, whose
 * token later calls carry.
 */
package com.obvono.learningtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obvono.common.api.VolleyApi;
import com.obvono.common.api.VtApi;
import com.obvono.common.data.Problem;
import com.obvono.common.data.ProblemQuestion;
import com.obvono.common.data.ProblemRespondent;
import com.obvono.common.data.ProblemRespondentAnswer;
import com.obvono.common.data.ProblemSubject;
import com.obvono.common.data.SubjectNode;
import com.obvono.common.data.User;
import com.obvono.learningtools.host.WithStandInServer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActivityModule;
import unnamed.ColumnNames;
import unnamed.ConceptSync;
import unnamed.LocalDatabase;
import unnamed.ProblemSubjectSync;
import unnamed.ProblemSyncTask;
import unnamed.SubjectNodeSync;
import unnamed.SyncCallback;
import unnamed.SyncManager;
import unnamed.TestResultsSync;
import unnamed.UserSync;
import unnamed.ViewComponent;

/**
 * The local database and its syncs against the stand-in server: a sync fills the database, a second one
 * fetches nothing unchanged, a record changed on the server comes down again and one deleted there goes.
 * Each test starts with an empty database; the server lives for the class.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseSyncTest extends WithStandInServer {
    /**
     * The recording proxy; every sync in these tests gets this one, so whatever it fetches lands
     * in fetched.
     */
    private VtApi api;
    private LocalDatabase db;
    /** What the compare endpoints sent back to this test's syncs, record by record. */
    private final List<Object> fetched = new ArrayList<>();

    @Before
    public void setUp() {
        // Wrapped anew for each test, so each proxy writes into this instance's fetched list.
        api = recording(LearningToolsApplication.getInstance().getComponent().apiProvider.get());
        db = LearningToolsApplication.getInstance().getComponent().storeProvider.get();
    }

    @Test
    public void problemSubjectSyncFillsTheDatabase() throws Exception {
        ProblemSubjectSync sync = new ProblemSubjectSync(api, db);
        // An empty database holds no subjects, so a sync is due before the first run.
        assertTrue(sync.needsSync());

        run(sync);

        assertFalse(fetched.isEmpty());
        // Every fetched record became exactly one row, with no extra or merged rows.
        assertEquals(fetched.size(), db.query(sync.tableAdapter, null).size());
        assertEquals("Graduate Admission Exam", subject(sync, 10).getSubject());
        assertEquals(10, subject(sync, 11).getParentId());
        // After a successful run the sync no longer reports itself due.
        assertFalse(sync.needsSync());
    }

    @Test
    public void aSecondSyncWithNothingChangedFetchesNothing() throws Exception {
        run(new ProblemSubjectSync(api, db));
        // Clearing here leaves only the second run's records to be counted.
        fetched.clear();

        run(new ProblemSubjectSync(api, db));

        // Zero means the second run's calls returned no records at all.
        assertEquals(0, fetched.size());
    }

    @Test
    public void aSubjectChangedOnTheServerComesDownAgain() throws Exception {
        ProblemSubjectSync sync = new ProblemSubjectSync(api, db);
        run(sync);
        // Only one column of subject 12 changes on the server, so exactly one record should come
        // down next time.
        server.change("problem_subjects", 12, "subject", "Verbal Reasoning (new)");
        fetched.clear();

        run(new ProblemSubjectSync(api, db));

        assertEquals(1, fetched.size());
        // The first sync's tableAdapter still reads the same database the second sync wrote to.
        assertEquals("Verbal Reasoning (new)", subject(sync, 12).getSubject());
    }

    @Test
    public void aSubjectDeletedOnTheServerIsRemoved() throws Exception {
        ProblemSubjectSync sync = new ProblemSubjectSync(api, db);
        run(sync);
        assertNotNull(subject(sync, 13));
        // Setting status to "D" on the server must make the next sync drop row 13 while other rows
        // such as 10 stay.
        server.change("problem_subjects", 13, "status", "D");

        run(new ProblemSubjectSync(api, db));

        assertNull(subject(sync, 13));
        assertNotNull(subject(sync, 10));
    }

    /** Practice test 1001 holds questions 5001-5004, five answers each. */
    @Test
    public void problemSyncFillsATestsQuestionsAndAnswers() throws Exception {
        ProblemSyncTask sync = new ProblemSyncTask(api, db);
        Problem problem = new Problem();
        problem.setProblemId(1001);
        // The sync object is set directly and carries only the test's id, as a screen would hand
        // it over.
        sync.syncObject = problem;
        assertTrue(sync.needsSync());

        run(sync);

        // The link table is keyed by test id, so 1001's four questions give four rows.
        assertEquals(4, db.query(sync.problemQuestionsTable, ColumnNames.PROBLEM_PROBLEM_QUESTION_PROBLEM_ID + "=?", "1001").size());
        ProblemQuestion question = (ProblemQuestion) db.findById(sync.questionsTable, 5001);
        assertNotNull(question);
        assertTrue(question.getQuestion().contains("jacket"));
        assertEquals(5, db.query(sync.answersTable, ColumnNames.PROBLEM_QUESTION_ANSWER_PROBLEM_QUESTION_ID + "=?", "5004").size());
        // A finished problem sync stamps the test row with a refresh time.
        assertFalse(((Problem) db.findById(sync.tableAdapter, 1001)).getRefreshedAt() == null);
    }

    @Test
    public void aSecondProblemSyncWithNothingChangedFetchesNothing() throws Exception {
        ProblemSyncTask sync = new ProblemSyncTask(api, db);
        Problem problem = new Problem();
        problem.setProblemId(1002);
        sync.syncObject = problem;
        run(sync);
        fetched.clear();

        // The same sync instance runs again, so its second call is driven by what the first one
        // stored.
        run(sync);

        assertEquals(0, fetched.size());
    }

    /** Concept 301 (Arithmetic) has 302 and 303 below it, two questions each. */
    @Test
    public void conceptSyncFillsAConceptsQuestionsAndAnswers() throws Exception {
        ConceptSync sync = new ConceptSync(api, db);
        SubjectNode node = new SubjectNode();
        node.setSubjectNodeId(301);
        sync.syncObject = node;
        assertTrue(sync.needsSync());

        run(sync);

        assertEquals(4, db.query(sync.linkTable, false, ColumnNames.SUBJECT_NODE_PROBLEM_QUESTION_SUBJECT_NODE_ID + "=?",
                new String[]{"301"}, null, null, null, null).size());
        assertNotNull(db.findById(sync.questionsTable, 5003));
        assertEquals(5, db.query(sync.answersTable, ColumnNames.PROBLEM_QUESTION_ANSWER_PROBLEM_QUESTION_ID + "=?", "5003").size());
    }

    @Test
    public void anAnswerChangedOnTheServerComesDownAgainWithTheConcept() throws Exception {
        ConceptSync sync = new ConceptSync(api, db);
        SubjectNode node = new SubjectNode();
        node.setSubjectNodeId(304);
        sync.syncObject = node;
        run(sync);
        fetched.clear();
        // An unchanged second run fetches nothing, so the single record after the change can only
        // come from that change.
        run(sync);
        assertEquals(0, fetched.size());
        server.change("problem_question_answers", 20051, "answer", "changed");

        run(sync);

        assertEquals(1, fetched.size());
    }

    /** Subject 11 (Quantitative Reasoning): concepts 301-306 and tests 1001, 1002, 1011, 1031. */
    @Test
    public void subjectSyncFillsItsConceptTreeAndProblems() throws Exception {
        // As the concept screens get it: a screen component's subjectSyncProvider.
        ViewComponent screen = new ViewComponent(LearningToolsApplication.getInstance().getComponent(), new ActivityModule(29, null));
        // The provider's result is cast because the test needs SubjectNodeSync's table fields.
        SubjectNodeSync sync = (SubjectNodeSync) screen.subjectSyncProvider.get();
        sync.syncObject = subjectWithId(11);
        assertTrue(sync.needsSync());

        run(sync);

        // Six link rows for subject 11, one per concept 301 to 306.
        assertEquals(6, links(sync, 11));
        assertEquals("Percents and Ratios", ((SubjectNode) db.findById(sync.subjectNodeTable, 302)).getName());
        assertEquals(301, ((SubjectNode) db.findById(sync.subjectNodeTable, 302)).getParentId());
        // Problems are stored keyed by their subject id, so the four tests of subject 11 are
        // counted here.
        assertEquals(4, db.query(sync.problemTable, ColumnNames.PROBLEM_PROBLEM_SUBJECT_ID + "=?", "11").size());
        assertFalse(sync.needsSync());
        // A subject sync stamps the subject row with its own node refresh time.
        assertNotNull(((ProblemSubject) db.findById(sync.tableAdapter, 11)).getRefreshedAtNodes());
    }

    @Test
    public void aSecondSubjectSyncWithNothingChangedFetchesNothing() throws Exception {
        // Built directly with the recording API rather than through a screen component, so its
        // fetches are counted.
        SubjectNodeSync sync = new SubjectNodeSync(api, db);
        sync.syncObject = subjectWithId(12);
        run(sync);
        assertFalse(fetched.isEmpty());
        fetched.clear();

        run(sync);

        assertEquals(0, fetched.size());
    }

    @Test
    public void aConceptChangedOnTheServerComesDownAgainWithItsSubject() throws Exception {
        SubjectNodeSync sync = new SubjectNodeSync(api, db);
        sync.syncObject = subjectWithId(13);
        run(sync);
        server.change("subject_nodes", 322, "name", "Tables (new)");
        fetched.clear();

        run(sync);

        assertEquals(1, fetched.size());
        assertEquals("Tables (new)", ((SubjectNode) db.findById(sync.subjectNodeTable, 322)).getName());
        // The changed concept is updated in place: the link count stays at two rather than gaining
        // a duplicate.
        assertEquals(2, links(sync, 13));
    }

    @Test
    public void userSyncStoresTheSignedInUser() throws Exception {
        // The guest's token must be set before UserSync runs, since the sync reads the signed-in
        // user.
        User guest = signInAsGuest();
        UserSync sync = new UserSync(api, db);

        // No syncObject is set; the sync fetches the user the token belongs to.
        run(sync);

        User stored = (User) db.findById(sync.tableAdapter, guest.getUserId());
        assertNotNull(stored);
        sync.syncObject = stored;
        // A user stored by this very sync is not due again.
        assertFalse(sync.needsSync());
        // Every column the user's row is read from is written: a saved flag comes back.
        stored.setCanImpersonate(true);
        // Writing the row back and reading it again shows the flag survives the round trip.
        db.update(sync.tableAdapter, stored);
        assertTrue(((User) db.findById(sync.tableAdapter, guest.getUserId())).getCanImpersonate());
    }

    /** A submitted result of test 1001 (two of its four questions answered) comes down with its answers, once. */
    @Test
    public void testResultsSyncFillsTheUsersResultsOnce() throws Exception {
        User guest = signInAsGuest();
        UserSync userSync = new UserSync(api, db);
        run(userSync);
        ProblemRespondent[] submitted = new ProblemRespondent[1];
        // The error listener is null; the success listener keeps the respondent the server
        // returns.
        api.postProblemRespondents(1001, false, List.of(answer(5001, 20011), answer(5002, 20022)),
                respondent -> submitted[0] = respondent, null);
        // Volley delivers on the main looper, so the looper must be pumped before submitted[0] can
        // be set.
        waitFor(() -> submitted[0] != null);
        TestResultsSync sync = new TestResultsSync(api, db);
        // The results sync takes whatever userSync holds as its syncObject after its run.
        sync.syncObject = userSync.syncObject;
        assertTrue(sync.needsSync());

        run(sync);

        String user = String.valueOf(guest.getUserId());
        // One respondent row for this user, matching the single post above.
        assertEquals(1, db.query(sync.respondentTable, ColumnNames.PROBLEM_RESPONDENT_USER_ID + "=?", user).size());
        // Two answer rows, one per answer sent in the post.
        assertEquals(2, db.query(sync.respondentAnswerTable, ColumnNames.PROBLEM_RESPONDENT_ANSWER_PROBLEM_RESPONDENT_ID + "=?",
                String.valueOf(submitted[0].getProblemRespondentId())).size());
        // After its run the results sync is not due, and the run below confirms nothing is fetched
        // again.
        assertFalse(sync.needsSync());
        fetched.clear();

        run(sync);

        assertEquals(0, fetched.size());
    }

    // ---- helpers

    /** A guest account as the app's register service makes one: created on the server, its token on VolleyApi. */
    private User signInAsGuest() throws Exception {
        User[] guest = new User[1];
        // The synchronous call runs on its own thread, so this thread stays free to idle the main
        // looper while it waits.
        Thread create = new Thread(() -> guest[0] = api.postDevicesCreateAnonymousUserSynchronous());
        create.start();
        waitFor(() -> !create.isAlive());
        assertNotNull(guest[0]);
        // Later API calls from this test then carry the guest's token.
        VolleyApi.singleton.setAuthToken(guest[0].getToken(), false);
        return guest[0];
    }

    private static ProblemRespondentAnswer answer(long questionId, long answerId) {
        ProblemRespondentAnswer answer = new ProblemRespondentAnswer();
        answer.setProblemQuestionId(questionId);
        answer.setProblemQuestionAnswerId(answerId);
        // Every answer reports a completion time of 30.
        answer.setCompletionTime(30);
        return answer;
    }

    /** Lets the main looper run (Volley delivers there) until the condition holds, for at most 10 s. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 500 rounds of 20 ms each, which gives the 10 s limit.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a timeout fails with "timed out" instead of passing
        // silently.
        assertTrue("timed out", condition.call());
    }

    private int links(SubjectNodeSync sync, long subjectId) {
        // Counts link rows between concept nodes and the given subject id.
        return db.query(sync.subjectNodeProblemSubjectTable, false, ColumnNames.SUBJECT_NODE_PROBLEM_SUBJECT_PROBLEM_SUBJECT_ID + "=?",
                new String[]{String.valueOf(subjectId)}, null, null, null, null).size();
    }

    /** A subject as a screen holds it: its id only. */
    private static ProblemSubject subjectWithId(long id) {
        ProblemSubject subject = new ProblemSubject();
        subject.setProblemSubjectId(id);
        return subject;
    }

    private ProblemSubject subject(ProblemSubjectSync sync, long id) {
        return (ProblemSubject) db.findById(sync.tableAdapter, id);
    }

    /** The app's VtApi, noting each record a call's listener receives. */
    private VtApi recording(VtApi target) {
        // A dynamic proxy over the VtApi interface, so every call the syncs make passes through
        // this handler.
        return (VtApi) Proxy.newProxyInstance(VtApi.class.getClassLoader(), new Class<?>[]{VtApi.class}, (proxy, method, args) -> {
            for (int i = 0; args != null && i < args.length; i++) {
                if (args[i] instanceof VtApi.Listener) {
                    // Any argument that is a Listener is swapped for a wrapper before the real
                    // call is made.
                    VtApi.Listener<Object> listener = (VtApi.Listener<Object>) args[i];
                    args[i] = (VtApi.Listener<Object>) response -> {
                        // Only list responses are counted; a single-object response passes through
                        // without being recorded.
                        if (response instanceof List) {
                            fetched.addAll((List) response);
                        }
                        // The original listener still gets the same response, so the sync behaves
                        // as without the proxy.
                        listener.onSuccess(response);
                    };
                }
            }
            try {
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                // Unwraps reflection's wrapper, so the caller sees the API's own exception.
                throw e.getCause();
            }
        });
    }

    /** Starts the sync and waits until it tells its end. */
    private static void run(SyncManager sync) throws Exception {
        // An array, so the anonymous callback can write the outcome the waiting lambda reads.
        String[] outcome = new String[1];
        SyncCallback callback = new SyncCallback() {
            @Override
            public void onProgress(int messageResId) {
            }

            @Override
            public void onSuccess(Object resource) {
                outcome[0] = "ok";
            }

            @Override
            public void onError(Object resource, String errorMessage) {
                outcome[0] = "error: " + errorMessage;
            }

            @Override
            public void onUnauthorized() {
                outcome[0] = "unauthorized";
            }
        };
        sync.addListener(callback);
        sync.startSync();
        waitFor(() -> outcome[0] != null);
        // Removed after the end, so a sync instance run again does not report to an old callback.
        sync.removeListener(callback);
        // On failure the message shows "error: ..." or "unauthorized" instead of "ok".
        assertEquals("ok", outcome[0]);
    }
}
