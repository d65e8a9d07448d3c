package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import com.obvono.common.CommonUser;
import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.api.VolleyVtApi;
import com.obvono.common.api.VtApi;
import com.obvono.common.data.Problem;
import com.obvono.common.data.ProblemSubject;
import com.obvono.common.data.Subject;
import com.obvono.common.data.SubjectNodeProblemSubject;
import com.obvono.common.data.User;
import com.obvono.common.data.VtopConference;
import com.obvono.common.data.VtopConferenceMember;
import com.obvono.common.data.util.TutorUtil;
import com.obvono.common.serializers.VtopConferenceInfoDeserializer;
import com.obvono.common.services.VtPushNotificationManager;
import com.obvono.common.ui.view.SectionGridView;
import com.obvono.common.ui.view.SectionGridViewChild;
import com.obvono.common.ui.view.SectionGridViewHeader;
import com.obvono.common.util.DateUtil;
import com.obvono.common.util.ListUtil;
import com.obvono.common.util.ShakeDetector;
import com.obvono.common.util.VtApiRxJavaUtil;
import com.obvono.learningtools.ui.activity.FlashcardPracticeActivity;
import com.obvono.learningtools.ui.activity.SelectProblemSubjectActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.mockito.internal.util.Supplier;
import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;
import rx.Subscriber;
import timber.log.Timber;

/**
 * One callback object serving many interfaces: each method casts target to the type its body
 * expects, and where a method has several bodies the kind value picks one. The kind and target
 * given to the constructor must agree, or the first call fails with ClassCastException.
 */
public final class CallbackDispatcher implements xo0, yf2, v22, h10, ListUtil.Predicate, ListUtil.Mutation, xm1, zn0,
        ShakeDetector.OnShakeListener, SectionGridView.SectionGridViewClickedListener, sf2, Supplier, cz, b12,
        VtApi.Listener, fn1 {

    // Selects which callback body runs for the methods that are shared between several callbacks.
    public final int kind;
    /**
     * Captured state for the callback; its type depends on kind and on which interface method is
     * called.
     */
    public final Object target;

    public CallbackDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 2 returns an int count from r, kind 4 returns the lx read from the dropped-events
     * table, and kinds 3 and the default run work for side effects and return null.
     */
    @Override
    public final Object a() {
        switch (this.kind) {
            case 2: {
                x22 eventStore = (x22) (ae0) this.target;
                // Cutoff is eventStore.b's reading minus eventStore.d.d; for example 10000 - 3000
                // = 7000 is handed to q22.
                long cutoff = ((wz2) eventStore.b).a() - eventStore.d.d;
                return ((Integer) eventStore.r(new q22(eventStore, cutoff))).intValue();
            }
            case 3: {
                x22 eventStore = (x22) ((vz2) this.target).i;
                // getClass() is only there to throw NullPointerException at once if the store is
                // null.
                eventStore.getClass();
                eventStore.r(new s22(eventStore, 0));
                return null;
            }
            case 4: {
                x22 eventStore = (x22) (ix) this.target;
                eventStore.getClass();
                int initial = lx.e;
                q82 accumulator = new q82(5);
                HashMap map = new HashMap<>();
                SQLiteDatabase database = eventStore.k();
                // The read runs inside a transaction. endTransaction sits in finally so a failing
                // query still ends it, and without setTransactionSuccessful the transaction is
                // rolled back.
                database.beginTransaction();
                lx metrics;
                try {
                    metrics = (lx) x22.E(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]), new k60(eventStore, map, accumulator, 3));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return metrics;
            }
            default: {
                a93 initializer = (a93) this.target;
                x22 eventStore = (x22) initializer.b;
                eventStore.getClass();
                // Calls gy0.a once per transport context that r returns, always with 1 and false;
                // an empty result makes no calls.
                for (xl transportContext : (Iterable<xl>) eventStore.r(new ik(9))) {
                    ((gy0) initializer.c).a(transportContext, 1, false);
                }
                return null;
            }
        }
    }

    /**
     * The filter value is the Long held in target; each subject and its index are judged by
     * TutorUtil.filterSubject.
     */
    @Override
    public final boolean apply(Object obj, int i) {
        return TutorUtil.filterSubject((Long) this.target, (Subject) obj, i);
    }

    @Override
    public final Object b(qk2 container) {
        switch (this.kind) {
            // Kinds 0 and 1 ignore the container and hand back the captured instance as it is.
            case 0:
            case 1:
                return this.target;
            // Other kinds build a q50 from container lookups, using target as the tv1 key that
            // selects the Executor.
            default:
                return new q50((Context) container.a(Context.class), ((pi0) container.a(pi0.class)).c(), container.g(EntityTableAdapter.class), container.c(v60.class), (Executor) container.e((tv1) this.target));
        }
    }

    /**
     * Needs exactly two results, problems first and then the list to index by id. Any other count
     * gives an empty list.
     */
    @Override
    public final Object c(Object[] objArr) {
        ((ConceptListLoader) this.target).getClass();
        ArrayList problemItems = new ArrayList<>();
        if (objArr.length == 2) {
            List problems = (List) objArr[0];
            Map idToObjectMap = ListUtil.buildIdToObjectMap((List) objArr[1], new IdExtractor(0));
            problemItems = new ArrayList<>(problems.size());
            for (Problem problem : (List<Problem>) problems) {
                problemItems.add(new ProblemItem(problem, 0, false));
            }
            // Appended after the plain problem items, so they keep their order at the front.
            ConceptListLoader.appendFcProblemItems(problemItems, idToObjectMap);
        }
        return problemItems;
    }

    /**
     * Turns a finished task's Bundle into a string, or throws. A "registration_id" value wins,
     * then an "unregistered" value; otherwise "error" decides which IOException is thrown.
     */
    @Override
    public final Object k(ph2 task) {
        try {
            ((eh) this.target).getClass();
            ue3 completedTask = (ue3) task;
            Object result;
            // The task's state is read under its own lock so that the cancel flag, the failure and
            // the result are seen together.
            synchronized (completedTask.a) {
                wu0.r("Task is not yet complete", completedTask.c);
                if (completedTask.d) {
                    throw new CancellationException("Task is already canceled.");
                }
                // An IOException failure is rethrown unchanged, and any other failure is wrapped
                // in c22, so callers can tell I/O problems apart.
                if (IOException.class.isInstance(completedTask.f)) {
                    throw (Throwable) IOException.class.cast(completedTask.f);
                }
                Exception exc = completedTask.f;
                if (exc != null) {
                    throw new c22(exc);
                }
                result = completedTask.e;
            }
            Bundle bundle = (Bundle) result;
            if (bundle != null) {
                String string = bundle.getString("registration_id");
                if (string == null) {
                    string = bundle.getString("unregistered");
                    if (string == null) {
                        String string2 = bundle.getString("error");
                        // "RST" is reported as INSTANCE_ID_RESET, not as the raw code.
                        if ("RST".equals(string2)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (string2 != null) {
                            throw new IOException(string2);
                        }
                        // A bundle with none of the three keys is logged with a stack trace and
                        // treated as the service being unavailable.
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
                return string;
            }
            // A null result bundle also means SERVICE_NOT_AVAILABLE.
            throw new IOException("SERVICE_NOT_AVAILABLE");
        } catch (Throwable thrown) {
            // Passes checked IOException out through an interface method that does not declare it;
            // CancellationException passes through unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void d(Object obj) {
        VtPushNotificationManager.handleResult((lo0) this.target, obj);
    }

    @Override
    public final Object apply(Object obj) {
        try {
            int i = this.kind;
            Object obj2 = this.target;
            switch (i) {
                case 0:
                    ((ff2) obj).f((String) obj2);
                    return null;
                // Posts the request body gzip-compressed as JSON and maps the HTTP outcome into a
                // vs carrying status, redirect URL and next-request delay.
                case 1: {
                    ws backend = (ws) obj2;
                    us request = (us) obj;
                    backend.getClass();
                    URL url = request.a;
                    String tag = h9.W("CctTransportBackend");
                    if (Log.isLoggable(tag, 4)) {
                        Log.i(tag, String.format("Making request to: %s", new Object[]{url}));
                    }
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
                    // Connect timeout is fixed at 30000 ms (30 s); the read timeout comes from
                    // backend.g.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.g);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed here so that 301, 302 and 307 reach the check
                    // below and are returned with their Location.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", new Object[]{"3.1.8"}));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.c;
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Encode the request body through a gzip stream; connection and encoding failures map to 500 and 400.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         OutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
                        // The gzip stream is declared after the raw stream, so try-with-resources
                        // closes it first and its trailer is written before the connection stream
                        // closes.
                        backend.a.s(request.b, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
                    } catch (ConnectException | UnknownHostException e) {
                        h9.S("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new vs(500, (URL) null, 0L);
                    } catch (sc0 | IOException e2) {
                        h9.S("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
                        return new vs(400, (URL) null, 0L);
                    }
                    // Only the opening and writing of the body are mapped to 500/400; failures
                    // from here on leave the method as thrown.
                    int responseCode = httpURLConnection.getResponseCode();
                    String statusTag = h9.W("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", new Object[]{Integer.valueOf(responseCode)}));
                    }
                    h9.h(httpURLConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
                    h9.h(httpURLConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        return new vs(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                    }
                    // Any other status is returned with a 0 delay and the body is never read.
                    if (responseCode != 200) {
                        return new vs(responseCode, (URL) null, 0L);
                    }
                    // The body is decompressed only when the response itself says gzip; asking for
                    // gzip does not guarantee it.
                    try (InputStream inputStream = httpURLConnection.getInputStream();
                         InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(inputStream) : inputStream) {
                        // Field a of the parsed response becomes the delay before the next
                        // request.
                        long nextRequestDelay = ol.a(new BufferedReader(new InputStreamReader(responseStream))).a;
                        return new vs(responseCode, (URL) null, nextRequestDelay);
                    }
                }
                // Groups cursor rows into the captured map by the long in column 0; each row adds
                // a w22 built from columns 1 and 2 to that key's set. An empty cursor leaves the
                // map as it was.
                default: {
                    Map map = (Map) obj2;
                    Cursor cursor = (Cursor) obj;
                    rc0 encoding = x22.f;
                    while (cursor.moveToNext()) {
                        long j = cursor.getLong(0);
                        Set set = (Set) map.get(Long.valueOf(j));
                        if (set == null) {
                            set = new HashSet();
                            map.put(Long.valueOf(j), set);
                        }
                        set.add(new w22(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onComplete(ph2 task) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                o73.b((Intent) obj);
                return;
            case 1:
                int initFlag = k83.b;
                ((l83) obj).b.c((Object) null);
                return;
            // cancel(false) stops the scheduled future from starting but does not interrupt it if
            // it is already running.
            default:
                ((ScheduledFuture) obj).cancel(false);
                return;
        }
    }

    @Override
    public final void mutate(Object obj) {
        VtopConferenceInfoDeserializer.addMember((VtopConference) this.target, (VtopConferenceMember) obj);
    }

    /**
     * getGenericType keeps type arguments, e.g. List<String> and not just List.
     */
    @Override
    public final Object get() {
        return ((Field) this.target).getGenericType();
    }

    /**
     * Only the first shake sets shuffled and rebuilds the options menu. Every shake is logged to
     * analytics and shuffles the cards again.
     */
    @Override
    public final void onShake(int i) {
        FlashcardPracticeActivity flashcardPracticeActivity = (FlashcardPracticeActivity) this.target;
        int defaultCardIndex = FlashcardPracticeActivity.DEFAULT_CARD_INDEX;
        flashcardPracticeActivity.getClass();
        Timber.d("Got shake event with %d count", new Object[]{Integer.valueOf(i)});
        if (!flashcardPracticeActivity.shuffled) {
            flashcardPracticeActivity.shuffled = true;
            flashcardPracticeActivity.invalidateOptionsMenu();
        }
        flashcardPracticeActivity.analyticsService.sendEvent(new AnalyticsEvent.Builder().setScreen(AnalyticsEvent.Screen.FlashcardPractice).setEvent(AnalyticsEvent.Event.Selected).setAction(AnalyticsEvent.Action.Shuffle).addParameter(AnalyticsEvent.Key.Value, "Shake").build());
        flashcardPracticeActivity.shuffleCards();
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                VtApiRxJavaUtil.emitAndComplete((Subscriber) obj2, obj);
                return;
            case 1: {
                UserSessionManager userSessionManager = (UserSessionManager) obj2;
                User user = (User) obj;
                Intrinsics.checkNotNullParameter(userSessionManager, "this$0");
                Intrinsics.checkNotNullParameter(user, "userResponse");
                Timber.d("User updated successfully");
                // Upsert by user id: an existing row is merged with syncWith(false) and updated,
                // otherwise the response is inserted and its new row id stored on it.
                long userId = user.getUserId();
                LocalDatabase database = userSessionManager.db;
                EntityTableAdapter entityTableAdapter = userSessionManager.userCache;
                User storedUser = (User) database.findById(entityTableAdapter, userId);
                if (storedUser != null) {
                    storedUser.syncWith(user, false);
                    database.update(entityTableAdapter, storedUser);
                } else {
                    user.setDbRowId(database.insert(entityTableAdapter, user));
                }
                // The global user is set to the response object, not to the merged stored row.
                CommonUser.setUser(user);
                UserSavedEvent userUpdatedEvent = new UserSavedEvent();
                userSessionManager.eventBus.getClass();
                // Posted only after the local database write has finished.
                EventBus.getDefault().post(userUpdatedEvent);
                return;
            }
            case 2: {
                SubjectNodeSync subjectNodeSync = (SubjectNodeSync) obj2;
                List list = (List) obj;
                subjectNodeSync.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                Timber.d("%s update db problems start ", new Object[]{DateUtil.nowToDebugStr()});
                LocalDatabase database = subjectNodeSync.db;
                // Problems are saved in one transaction; endTransaction in finally ends it even if
                // saving throws, and it commits only after setTransactionSuccessful.
                database.beginTransaction();
                try {
                    subjectNodeSync.saveAll(subjectNodeSync.problemTable, list);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                Timber.d("%s (%d) update db problems complete", new Object[]{DateUtil.nowToDebugStr(), Long.valueOf(System.currentTimeMillis() - currentTimeMillis)});
                // Link rows for this problem subject; each one adds the subject nodes with its id.
                // With no link rows an empty list is posted.
                ArrayList subjectNodeProblemSubjects = subjectNodeSync.db.query(subjectNodeSync.subjectNodeProblemSubjectTable, true, ColumnNames.PROBLEM_SUBJECT_ID + "=" + ((ProblemSubject) subjectNodeSync.syncObject).getProblemSubjectId(), (String[]) null, (String) null, (String) null, (String) null, (String) null);
                ArrayList subjectNodes = new ArrayList();
                for (SubjectNodeProblemSubject subjectNodeProblemSubject : (ArrayList<SubjectNodeProblemSubject>) subjectNodeProblemSubjects) {
                    String where = ColumnNames.SUBJECT_NODE_ID + "=" + subjectNodeProblemSubject.getSubjectNodeId();
                    subjectNodes.addAll(database.query(subjectNodeSync.subjectNodeTable, where));
                }
                // The link rows travel with the response handler (kind 6) so it can work on the
                // same set that was posted.
                subjectNodeSync.api.postSubjectNodes(subjectNodes, ((ProblemSubject) subjectNodeSync.syncObject).getProblemSubjectId(), new ResponseDispatcher(6, subjectNodeSync, subjectNodeProblemSubjects), new SyncErrorListener(subjectNodeSync));
                return;
            }
            case 3: {
                ErrorHandler errorHandler = (ErrorHandler) obj2;
                List list2 = (List) obj;
                errorHandler.getClass();
                long currentTimeMillis2 = System.currentTimeMillis();
                Timber.d("%s update db problems start ", new Object[]{DateUtil.nowToDebugStr()});
                LocalDatabase database = errorHandler.db;
                database.beginTransaction();
                try {
                    errorHandler.saveAll(errorHandler.problemStore, list2);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                long elapsedMillis = System.currentTimeMillis() - currentTimeMillis2;
                Timber.d("%s (%d) update db problems complete", new Object[]{DateUtil.nowToDebugStr(), Long.valueOf(elapsedMillis)});
                // Problems whose status is "D", in any case, are skipped; all others are queued
                // for a per-problem sync.
                for (Problem problem : (List<Problem>) list2) {
                    if (!problem.getStatus().equalsIgnoreCase("D")) {
                        Timber.d("adding fc problem to be synced: %d", new Object[]{problem.getProblemId()});
                        errorHandler.pendingProblemIds.add(Long.valueOf(problem.getProblemId()));
                    } else {
                        Timber.d("skipping fc problem %d, fc deleted", new Object[]{problem.getProblemId()});
                    }
                }
                ProblemSyncListener syncListener = errorHandler.syncListener;
                // The listener is registered before the first syncNextProblem call, so the first
                // result already has a listener.
                errorHandler.nextSync.addListener(syncListener);
                errorHandler.syncNextProblem();
                return;
            }
            default: {
                SendFeedbackFragment sendFeedbackFragment = (SendFeedbackFragment) obj2;
                User feedbackUser = (User) obj;
                int defaultState = SendFeedbackFragment.DEFAULT_STATE;
                sendFeedbackFragment.getClass();
                Timber.d("Feedback call successful", new Object[0]);
                sendFeedbackFragment.analytics.sendEvent(new AnalyticsEvent.Builder().setScreen(AnalyticsEvent.Screen.SendFeedback).setEvent(AnalyticsEvent.Event.Submit).addParameter(AnalyticsEvent.Key.Value, sendFeedbackFragment.feedbackType).setResult(AnalyticsEvent.Result.Success).build());
                return;
            }
        }
    }

    /**
     * The subject is always selected in the subject store. Only when hosted by
     * SelectProblemSubjectActivity is the choice also logged, posted as a SubjectSelectedEvent
     * built from the child id and title, and the activity finished.
     */
    @Override
    public final void sectionGridViewClicked(SectionGridView sectionGridView, SectionGridViewHeader sectionGridViewHeader, SectionGridViewChild sectionGridViewChild) {
        SubjectSelectionFragment subjectGridFragment = (SubjectSelectionFragment) this.target;
        SubjectDataSource subjectPicker = subjectGridFragment.subjectRepository;
        long selectedChildId = sectionGridViewChild.getChildId();
        ((SubjectStore) subjectPicker).select(selectedChildId);
        if (subjectGridFragment.getActivity() instanceof SelectProblemSubjectActivity) {
            subjectGridFragment.analyticsService.sendEvent(new AnalyticsEvent.Builder().setScreen(AnalyticsEvent.Screen.SelectSubject).setEvent(AnalyticsEvent.Event.Selected).addParameter(AnalyticsEvent.Key.SubjectName, sectionGridViewChild.getSearchTitle()).build());
            SelectProblemSubjectActivity selectProblemSubjectActivity = (SelectProblemSubjectActivity) subjectGridFragment.getActivity();
            String searchTitle = sectionGridViewChild.getSearchTitle();
            long childId = sectionGridViewChild.getChildId();
            selectProblemSubjectActivity.getClass();
            ProblemSubject problemSubject = new ProblemSubject();
            problemSubject.setProblemSubjectId(childId);
            problemSubject.setSubject(searchTitle);
            SubjectSelectedEvent subjectSelectedEvent = new SubjectSelectedEvent(problemSubject);
            // Posted before finish(), so the event goes out while the activity is still open.
            EventBus.getDefault().post(subjectSelectedEvent);
            selectProblemSubjectActivity.finish();
        }
    }

    /**
     * Kinds 0 to 22 each route to their own handler with a VtApi.ErrorListener target. Any other
     * kind expects a VtApi.CodedErrorListener.
     */
    @Override
    public final void onErrorResponse(h43 h43Var) {
        switch (this.kind) {
            case 0:
                VolleyVtApi.handleConfigPhoneNumberTypesError((VtApi.ErrorListener) this.target, h43Var);
                return;
            case 1:
                VolleyVtApi.handleClientsMeTutorsError((VtApi.ErrorListener) this.target, h43Var);
                return;
            case 2:
                VolleyVtApi.handleAssignmentsError((VtApi.ErrorListener) this.target, h43Var);
                return;
            case 3:
                VolleyVtApi.handleVtopProblemSubjectsError((VtApi.ErrorListener) this.target, h43Var);
                return;
            case 4:
                VolleyVtApi.handleConfigFeedbackTypesError((VtApi.ErrorListener) this.target, h43Var);
                return;
            case 5:
                VolleyVtApi.handlePostVtopOnlineSessionsFilesError((VtApi.ErrorListener) this.target, h43Var);
                return;
            case 6:
                VolleyVtApi.handleFetchError((VtApi.ErrorListener) this.target, h43Var);
                return;
            case 7:
                VolleyVtApi.handleLoadError((VtApi.ErrorListener) this.target, h43Var);
                return;
            case 8:
                VolleyVtApi.handleGetError((VtApi.ErrorListener) this.target, h43Var);
                return;
            case 9:
                VolleyVtApi.handleQueryError((VtApi.ErrorListener) this.target, h43Var);
                return;
            case 10:
                VolleyVtApi.handlePostClientsMeAvatarError((VtApi.ErrorListener) this.target, h43Var);
                return;
            case 11:
                VolleyVtApi.handlePostSubjectNodesError((VtApi.ErrorListener) this.target, h43Var);
                return;
            case 12:
                VolleyVtApi.handleVtopOnlineSessionsSessionMembersError((VtApi.ErrorListener) this.target, h43Var);
                return;
            case 13:
                VolleyVtApi.handleVtopOnlineSessionsLlpWhiteboardsError((VtApi.ErrorListener) this.target, h43Var);
                return;
            case 14:
                VolleyVtApi.handleTutorsBusyError((VtApi.ErrorListener) this.target, h43Var);
                return;
            case 15:
                VolleyVtApi.handleUpdateError((VtApi.ErrorListener) this.target, h43Var);
                return;
            case 16:
                VolleyVtApi.handleSubmitError((VtApi.ErrorListener) this.target, h43Var);
                return;
            case 17:
                VolleyVtApi.handleSubjectNodesProblemQuestionsError((VtApi.ErrorListener) this.target, h43Var);
                return;
            case 18:
                VolleyVtApi.handleTutoringSessionsTutorRateTypesError((VtApi.ErrorListener) this.target, h43Var);
                return;
            case 19:
                VolleyVtApi.handleProblemRespondentsCompareError((VtApi.ErrorListener) this.target, h43Var);
                return;
            case 20:
                VolleyVtApi.handlePostTutorsMeAvailabilityError((VtApi.ErrorListener) this.target, h43Var);
                return;
            case 21:
                VolleyVtApi.handleVtopProblemConceptsProblemQuestionsError((VtApi.ErrorListener) this.target, h43Var);
                return;
            case 22:
                VolleyVtApi.handleClientsMeHourBalancesError((VtApi.ErrorListener) this.target, h43Var);
                return;
            default:
                VolleyVtApi.handleCommonMeAppointmentsError((VtApi.CodedErrorListener) this.target, h43Var);
                return;
        }
    }

    // Rethrows any throwable without the callback interfaces having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast runs and the throwable leaves as it
        // is. The RuntimeException return type only lets callers write "throw sneakyThrow(...)";
        // it never returns.
        throw (T) thrown;
    }
}
