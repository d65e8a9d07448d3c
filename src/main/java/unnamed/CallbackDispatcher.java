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

import com.android.volley.Response;
import com.android.volley.VolleyError;
import org.mockito.internal.util.Supplier;
import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;
import rx.Subscriber;
import rx.functions.FuncN;
import timber.log.Timber;

/**
 * One callback object serving many interfaces: each method casts target to the type its body
 * expects, and where a method has several bodies the kind value picks one. The kind and target
 * given to the constructor must agree, or the first call fails with ClassCastException.
 */
public final class CallbackDispatcher implements ListUtil.Predicate, ListUtil.Mutation, FuncN,
        ShakeDetector.OnShakeListener, SectionGridView.SectionGridViewClickedListener, Supplier,
        VtApi.Listener, Response.ErrorListener {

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
     * The filter value is the Long held in target; each subject and its index are judged by
     * TutorUtil.filterSubject.
     */
    @Override
    public final boolean apply(Object obj, int i) {
        return TutorUtil.filterSubject((Long) this.target, (Subject) obj, i);
    }

    /**
     * Needs exactly two results, problems first and then the list to index by id. Any other count
     * gives an empty list.
     */
    @Override
    public final Object call(Object... objArr) {
        ((ConceptListLoader) this.target).getClass();
        ArrayList problemItems = new ArrayList<>();
        if (objArr.length == 2) {
            List problems = (List) objArr[0];
            Map idToObjectMap = ListUtil.buildIdToObjectMap((List) objArr[1], new ProblemHelper(0));
            problemItems = new ArrayList<>(problems.size());
            for (Problem problem : (List<Problem>) problems) {
                problemItems.add(new ProblemItem(problem, 0, false));
            }
            // Each item gets the count and best score of its responses (the second list, by problem id).
            ConceptListLoader.applyStats(problemItems, idToObjectMap);
        }
        return problemItems;
    }

    @Override
    public final void d(Object obj) {
        VtPushNotificationManager.handleResult((lo0) this.target, obj);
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
    public final void onErrorResponse(VolleyError h43Var) {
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
}
