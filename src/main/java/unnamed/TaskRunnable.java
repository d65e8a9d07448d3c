/*
 * Holds one deferred action as a kind code plus two untyped slots. run() switches on kind, casts
 * target and argument to the types that kind expects and carries out the action, so whoever builds
 * a TaskRunnable must pair each kind with matching objects, or run() throws ClassCastException.
 * Kind 5 runs a Callable and stores its result in a future through a compare-and-set, and kind 10
 * hands a response to GsonRequest. The other kinds update a screen after a load, selection or
 * sync, or hide progress and show an error alert. All three fields are final and set only by the
 * constructor, so each instance always performs the same action.
 */
package unnamed;

import android.os.Handler;
import android.widget.ViewFlipper;

import com.obvono.common.api.GsonRequest;
import com.obvono.common.api.ResponseWrapper;
import com.obvono.common.data.Problem;
import com.obvono.common.data.ProblemProblemQuestion;
import com.obvono.common.data.ProblemQuestion;
import com.obvono.common.data.ProblemSubject;
import com.obvono.common.util.ContextUtil;
import com.obvono.common.util.DateUtil;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.ui.activity.DebugActivity;
import com.obvono.learningtools.ui.activity.DiagnosticTestListDrawerActivity;
import com.obvono.learningtools.ui.activity.DrawerActivity;
import com.obvono.learningtools.ui.activity.FlashcardConceptActivity;
import com.obvono.learningtools.ui.activity.FlashcardConceptListDrawerActivity;
import com.obvono.learningtools.ui.activity.FlashcardEditActivity;
import com.obvono.learningtools.ui.activity.FlashcardPracticeActivity;
import com.obvono.learningtools.ui.activity.LearnConceptActivity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import timber.log.Timber;

/**
 * Runs one of several deferred actions; {@code kind} selects the action,
 * {@code target} and {@code argument} are its inputs.
 */
public final class TaskRunnable implements Runnable
{
    public final int kind;
    /**
     * The required type of target and argument depends on kind: for 5 a Callable and a
     * FutureCompleter, for 10 a GsonRequest and a ResponseWrapper, and for the error kinds a
     * listener and a String message.
     */
    public final Object target;
    public final Object argument;

    public final void run()
    {
        switch (kind)
        {
        case 5:
        {
            // These two casts sit outside the try, so a wrong type here escapes run(). Exceptions
            // from call() and from the steps after it inside the try go to setException instead.
            Callable callable = (Callable) target;
            FutureCompleter futureCompleter = (FutureCompleter) argument;
            try
            {
                Object result = callable.call();
                ResultFuture future = (ResultFuture) futureCompleter.future;
                Object value;
                // A null result is replaced by BuildFlags.NULL_VALUE, because storing null itself
                // would leave the value equal to the null that casValue expects.
                if (result == null)
                {
                    value = BuildFlags.NULL_VALUE;
                } else
                {
                    value = result;
                }
                // The compare-and-set succeeds only while the future's value is still null. If
                // something set it first, this result is dropped and complete() is not called.
                if (BuildFlags.atomicHelper.casValue(future, null, value))
                {
                    BuildFlags.complete(future);
                }
            }
            catch (Exception exception)
            {
                futureCompleter.setException(exception);
            }
            return;
        }

        case 10:
        {
            GsonRequest gsonRequest = (GsonRequest)target;
            ResponseWrapper responseWrapper = (ResponseWrapper)argument;
            GsonRequest.dispatchResponse(gsonRequest, responseWrapper);
            return;
        }

        case 11:
        {
            DebugActivity debugActivity = (DebugActivity)target;
            String errorMsg = (String)argument;
            debugActivity.hideProgress();
            // This is the only alert call in run() that passes false as its last argument; every
            // other one passes true.
            ContextUtil.showAlertWithCloseButtonOptionallyFinishActivity(debugActivity, debugActivity.getString(R.string.title_activity_debug), errorMsg, false);
            return;
        }

        case 12:
        {
            SubjectListener subjectListener = (SubjectListener)target;
            ProblemSubject problemSubject = (ProblemSubject)argument;
            DebugActivity debugActivity = (DebugActivity)subjectListener.host;
            long subjectId = problemSubject.getProblemSubjectId();
            // The subject's id and name are saved with two separate apply() edits before the sync
            // starts, so they are stored whatever the sync's outcome.
            debugActivity.userPrefs.prefs.edit().putLong("lastSelectedProblemSubjectId", subjectId).apply();
            SubjectRepository subjectRepository = debugActivity.userPrefs;
            String subjectName = problemSubject.getSubject();
            subjectRepository.prefs.edit().putString("debugScreenshotsProblemSubjectName", subjectName).apply();
            debugActivity.showIndeterminateProgress(R.string.progress_sync_subject);
            SyncManager problemSubjectSync = debugActivity.problemSubjectSync;
            // Table and object must be set before startSync(), which syncs that object's rows.
            problemSubjectSync.tableAdapter = debugActivity.subjectTable;
            problemSubjectSync.syncObject = problemSubject;
            problemSubjectSync.startSync();
            return;
        }

        case 13:
        {
            SubjectListener subjectListener = (SubjectListener)target;
            Problem problem = (Problem)argument;
            DebugActivity debugActivity = (DebugActivity)subjectListener.host;
            // Reuses the activity's sync manager, so its table and object are overwritten on
            // each selection.
            SyncManager problemSync = debugActivity.problemSync;
            problemSync.tableAdapter = debugActivity.problemTable;
            problemSync.syncObject = problem;
            problemSync.startSync();
            return;
        }

        case 14:
        {
            // Kinds 14 and 18 are identical, and kind 17 does the same work through a
            // SubjectListener's host.
            SyncListener syncListener = (SyncListener)target;
            String errorMsg = (String)argument;
            DiagnosticTestListDrawerActivity diagnosticTestListDrawerActivity = syncListener.activity;
            diagnosticTestListDrawerActivity.hideProgress();
            ContextUtil.showAlertWithCloseButtonOptionallyFinishActivity(diagnosticTestListDrawerActivity, diagnosticTestListDrawerActivity.getString(R.string.title_activity_diagnostic_test), errorMsg, true);
            return;
        }

        case 15:
        {
            ConceptListListener conceptListListener = (ConceptListListener)target;
            List probList = (List)argument;
            Object logArgs[] = {
                DateUtil.nowToDebugStr()
            };
            // The only log argument is the current time from DateUtil.nowToDebugStr().
            Timber.d("%s problems loaded from db", logArgs);
            DiagnosticTestListDrawerActivity diagnosticTestListDrawerActivity = (DiagnosticTestListDrawerActivity)conceptListListener.host;
            diagnosticTestListDrawerActivity.getClass();
            // The list is handed over before the flag check, so the items are set on every load,
            // whatever servicesReady holds.
            diagnosticTestListDrawerActivity.emptyStateFragment.setItems(probList);
            // servicesReady is cleared whether or not a search was made. The delayed action (the
            // search again) is posted at most once per time the flag is set, and is dropped if no
            // search was made.
            if (diagnosticTestListDrawerActivity.servicesReady)
            {
                diagnosticTestListDrawerActivity.servicesReady = false;
                if (diagnosticTestListDrawerActivity.searchInvoked)
                {
                    (new Handler()).postDelayed(new DelayedAction(9, conceptListListener), 500L);
                    return;
                }
            }
            return;
        }

        case 16:
        {
            SubjectListener subjectListener = (SubjectListener)target;
            ProblemSubject problemSubject = (ProblemSubject)argument;
            DiagnosticTestListDrawerActivity diagnosticTestListDrawerActivity = (DiagnosticTestListDrawerActivity)subjectListener.host;
            // selectedSubject is set before either branch, so it is in place whichever branch
            // runs.
            diagnosticTestListDrawerActivity.selectedSubject = problemSubject;
            if (LearningToolsApplication.isTargetedApp())
            {
                Object logArgs[] = new Object[0];
                Timber.d("isTargetedApp fetch spinner data", logArgs);
                ((SubjectStore)diagnosticTestListDrawerActivity.subjectStore).loadSubjects(SubjectStore.SECTION_DIAGNOSTIC);
                return;
            } else
            {
                diagnosticTestListDrawerActivity.reloadTests();
                return;
            }
        }

        case 17:
        {
            SubjectListener subjectListener = (SubjectListener)target;
            String errorMsg = (String)argument;
            DiagnosticTestListDrawerActivity diagnosticTestListDrawerActivity = (DiagnosticTestListDrawerActivity)subjectListener.host;
            diagnosticTestListDrawerActivity.hideProgress();
            ContextUtil.showAlertWithCloseButtonOptionallyFinishActivity(diagnosticTestListDrawerActivity, diagnosticTestListDrawerActivity.getString(R.string.title_activity_diagnostic_test), errorMsg, true);
            return;
        }

        case 18:
        {
            SyncListener syncListener = (SyncListener)target;
            String errorMsg = (String)argument;
            DiagnosticTestListDrawerActivity diagnosticTestListDrawerActivity = syncListener.activity;
            diagnosticTestListDrawerActivity.hideProgress();
            ContextUtil.showAlertWithCloseButtonOptionallyFinishActivity(diagnosticTestListDrawerActivity, diagnosticTestListDrawerActivity.getString(R.string.title_activity_diagnostic_test), errorMsg, true);
            return;
        }

        case 19:
        {
            DrawerActivity drawerActivity = (DrawerActivity)target;
            String accountName = (String)argument;
            drawerActivity.authClient.selectAccount(false, accountName);
            return;
        }

        case 20:
        {
            ConceptListListener conceptListListener = (ConceptListListener)target;
            ProblemQuestion problemQuestion = (ProblemQuestion)argument;
            FlashcardConceptActivity flashcardConceptActivity = (FlashcardConceptActivity)conceptListListener.host;
            flashcardConceptActivity.hideProgress();
            // The question is applied only when questions is set and currentIndex is below its
            // size; otherwise only the progress is hidden. currentIndex must not be negative,
            // because only the upper bound is checked.
            if (flashcardConceptActivity.questions != null && flashcardConceptActivity.currentIndex < flashcardConceptActivity.questions.size())
            {
                ((ProblemProblemQuestion)flashcardConceptActivity.questions.get(flashcardConceptActivity.currentIndex)).setProblemQuestion(problemQuestion);
                // The fetched question replaces the one at currentIndex and is then read back, so
                // a null fetch skips the answer ordering.
                ProblemQuestion currentQuestion = ((ProblemProblemQuestion)flashcardConceptActivity.questions.get(flashcardConceptActivity.currentIndex)).getProblemQuestion();
                if (currentQuestion != null)
                {
                    // The first non-null question builds answerOrderMap from its answers' current
                    // order and is not sorted. Later questions are sorted with that same map.
                    if (flashcardConceptActivity.answerOrderMap != null)
                    {
                        Collections.sort(currentQuestion.getProblemQuestionAnswers(), new AnswerOrderComparator(flashcardConceptActivity.answerOrderMap));
                    } else
                    {
                        flashcardConceptActivity.answerOrderMap = ProblemTitleUtil.indexAnswers(currentQuestion.getProblemQuestionAnswers());
                    }
                }
                ((ViewFlipper)flashcardConceptActivity.binding.viewFlipper).setClickable(true);
                flashcardConceptActivity.renderCard();
                return;
            }
            return;
        }

        case 21:
        {
            ConceptListListener conceptListListener = (ConceptListListener)target;
            List questions = (List)argument;
            FlashcardConceptActivity flashcardConceptActivity = (FlashcardConceptActivity)conceptListListener.host;
            // The new list is stored on the activity before the static call receives that
            // activity.
            flashcardConceptActivity.questions = questions;
            FlashcardConceptActivity.fetchCurrentQuestion(flashcardConceptActivity);
            return;
        }

        case 22:
        {
            SyncListener2 syncListener2 = (SyncListener2)target;
            String errorMsg = (String)argument;
            FlashcardConceptActivity flashcardConceptActivity = (FlashcardConceptActivity)syncListener2.host;
            flashcardConceptActivity.hideProgress();
            String errorTitle = flashcardConceptActivity.getString(R.string.title_activity_fc_by_concept);
            ContextUtil.showAlertWithCloseButtonOptionallyFinishActivity(flashcardConceptActivity, errorTitle, errorMsg, true);
            return;
        }

        case 23:
        {
            // Kinds 22, 23 and 24 show the same title and alert. They differ only in the listener
            // type cast from target (SyncListener2 or SubjectListener) and in the host activity
            // class.
            SyncListener2 syncListener2 = (SyncListener2)target;
            String errorMsg = (String)argument;
            FlashcardConceptListDrawerActivity flashcardConceptListDrawerActivity = (FlashcardConceptListDrawerActivity)syncListener2.host;
            flashcardConceptListDrawerActivity.hideProgress();
            String errorTitle = flashcardConceptListDrawerActivity.getString(R.string.title_activity_fc_by_concept);
            ContextUtil.showAlertWithCloseButtonOptionallyFinishActivity(flashcardConceptListDrawerActivity, errorTitle, errorMsg, true);
            return;
        }

        case 24:
        {
            SubjectListener subjectListener = (SubjectListener)target;
            String errorMsg = (String)argument;
            FlashcardConceptListDrawerActivity flashcardConceptListDrawerActivity = (FlashcardConceptListDrawerActivity)subjectListener.host;
            flashcardConceptListDrawerActivity.hideProgress();
            String errorTitle = flashcardConceptListDrawerActivity.getString(R.string.title_activity_fc_by_concept);
            ContextUtil.showAlertWithCloseButtonOptionallyFinishActivity(flashcardConceptListDrawerActivity, errorTitle, errorMsg, true);
            return;
        }

        case 25:
        {
            SubjectListener subjectListener = (SubjectListener)target;
            ProblemSubject problemSubject = (ProblemSubject)argument;
            FlashcardConceptListDrawerActivity flashcardConceptListDrawerActivity = (FlashcardConceptListDrawerActivity)subjectListener.host;
            // The subject is stored on the activity before syncOrLoadConcepts receives it.
            flashcardConceptListDrawerActivity.problemSubject = problemSubject;
            FlashcardConceptListDrawerActivity.syncOrLoadConcepts(flashcardConceptListDrawerActivity);
            return;
        }

        case 26:
        {
            FlashcardDataListener editLoadListener = (FlashcardDataListener)target;
            List problems = (List)argument;
            // problems must not be null. An empty list only logs an error, and only the first
            // problem of a non-empty list is used.
            boolean empty = problems.isEmpty();
            FlashcardEditActivity flashcardEditActivity = editLoadListener.activity;
            if (!empty)
            {
                flashcardEditActivity.problem = (Problem)problems.get(0);
                flashcardEditActivity.questions = ProblemTitleUtil.getQuestions(flashcardEditActivity.problem);
                int currentIndex = flashcardEditActivity.currentIndex;
                // currentIndex -1 starts from the first question: the index becomes 0, cardState
                // gets the problem id, and the first question is bound if there is one.
                if (currentIndex == -1)
                {
                    flashcardEditActivity.currentIndex = 0;
                    flashcardEditActivity.cardState.problemId = flashcardEditActivity.problem.getProblemId();
                    if (!flashcardEditActivity.questions.isEmpty())
                    {
                        flashcardEditActivity.cardState.bindQuestion((ProblemQuestion)flashcardEditActivity.questions.get(0));
                    }
                } else
                if (currentIndex > flashcardEditActivity.questions.size())
                {
                    flashcardEditActivity.currentIndex = 0;
                }
                flashcardEditActivity.refreshViews();
            } else
            {
                Object logArgs[] = new Object[0];
                Timber.e("Got an empty list of problems", logArgs);
            }
            // hideProgress() runs after both the empty and the non-empty branch.
            flashcardEditActivity.hideProgress();
            return;
        }

        case 27:
        {
            FlashcardDataListener editLoadListener = (FlashcardDataListener)target;
            String errorMsg = (String)argument;
            FlashcardEditActivity flashcardEditActivity = editLoadListener.activity;
            flashcardEditActivity.hideProgress();
            String errorTitle = flashcardEditActivity.getString(R.string.title_activity_flashcard_edit_activity);
            ContextUtil.showAlertWithCloseButtonOptionallyFinishActivity(flashcardEditActivity, errorTitle, errorMsg, true);
            return;
        }

        case 28:
        {
            PracticeLoadListener practiceLoadListener = (PracticeLoadListener)target;
            String errorMsg = (String)argument;
            FlashcardPracticeActivity flashcardPracticeActivity = practiceLoadListener.activity;
            flashcardPracticeActivity.hideProgress();
            Object logArgs[] = {
                errorMsg
            };
            // The message is passed as the single argument to the format string before the alert
            // is shown.
            Timber.e("flashcardService Error: %s", logArgs);
            String errorTitle = flashcardPracticeActivity.getString(R.string.title_activity_stack);
            ContextUtil.showAlertWithCloseButtonOptionallyFinishActivity(flashcardPracticeActivity, errorTitle, errorMsg, true);
            return;
        }

        // Every kind without its own case ends here: 3 (the learn screen's sync error) and any other.
        default:
        {
            // An unlisted kind whose target is not a SyncListener2 with a LearnConceptActivity
            // host throws ClassCastException at these casts.
            SyncListener2 syncListener2 = (SyncListener2)target;
            String errorMsg = (String)argument;
            LearnConceptActivity learnConceptActivity = (LearnConceptActivity)syncListener2.host;
            learnConceptActivity.hideProgress();
            Object logArgs[] = new Object[0];
            // errorMsg itself is the log message, with an empty argument array.
            Timber.e(errorMsg, logArgs);
            String errorTitle = learnConceptActivity.getString(R.string.title_dialog_error);
            ContextUtil.showAlertWithCloseButtonOptionallyFinishActivity(learnConceptActivity, errorTitle, errorMsg, true);
            return;
        }
        }
    }

    /**
     * The values are stored as given with no checks, so a mismatch between kind and the objects
     * shows up only when run() casts them.
     */
    public TaskRunnable(int kind, Object target, Object argument)
    {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
