/*
 * Runs a timed multiple-choice test, or a single question of the day when a question id argument
 * is present, and renders each question as HTML in a WebView. onCreateView binds the views, takes
 * its collaborators from the injected components, reads the arguments, and then either starts a
 * sync or builds the test at once. The question list, loaded from the repository or built locally
 * for the question of the day, becomes a TestSession; a java.util.Timer feeds its timers into
 * onTick once per second. Answers come from page JavaScript through the JsBridge, are moved onto
 * the UI thread and stored on the current QuestionState; once no question is left unanswered,
 * showResults awards usage and posts the answers. onPause pauses the timers, onResume restarts
 * them, and onDestroyView stops the session and removes the four listeners added in onCreateView.
 */
package com.obvono.learningtools.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvono.common.CommonUser;
import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.data.Problem;
import com.obvono.common.data.ProblemProblemQuestion;
import com.obvono.common.data.ProblemQuestionAnswer;
import com.obvono.common.data.ProblemRespondentAnswer;
import com.obvono.common.ui.view.PercentCompleteView;
import com.obvono.common.ui.view.SvgImageView;
import com.obvono.common.util.ContextUtil;
import com.obvono.common.util.DateUtil;
import com.obvono.common.util.StringUtil;
import com.obvono.common.util.WebViewUtil;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.ui.activity.QuestionDayActivity;
import com.obvono.learningtools.ui.activity.VTActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;

import unnamed.JsBridge;
import unnamed.AppComponent;
import unnamed.AnalyticsTracker;
import unnamed.HashUtils;
import unnamed.ConceptListLoader;
import unnamed.ConceptListListener;
import unnamed.TestTickListener;
import unnamed.QuestionState;
import unnamed.ConceptLoaderApi;
import unnamed.TickTask;
import unnamed.BaseFragment;
import unnamed.TestSession;
import unnamed.TickUpdate;
import unnamed.TestViews;
import unnamed.ComponentHolder;
import unnamed.ActivityModule;
import unnamed.Destination;
import unnamed.SubmitterApi;
import unnamed.AnswerRunnable;
import unnamed.NetworkCallback;
import unnamed.HtmlBuilder;
import unnamed.WebChromeListener;
import unnamed.ViewFinder;
import unnamed.WebViewListener;
import unnamed.SubjectSpinnerController;
import unnamed.SyncListener2;
import unnamed.RespondentSuccessListener;
import unnamed.RespondentHost;
import unnamed.ErrorCallback;
import unnamed.PracticeTestTask;
import unnamed.ViewBinding;
import unnamed.ProgressRunnable;
import unnamed.SyncManager;
import unnamed.RespondentListener;
import unnamed.EntityTableAdapter;
import unnamed.ProblemRespondentApi;
import unnamed.TimerState;
import unnamed.LoadQuestionTask;
import unnamed.ViewComponent;
import unnamed.AnswerSelectedListener;
import timber.log.Timber;
import org.greenrobot.eventbus.EventBus;
import javax.inject.Provider;

public class PracticeTestFragment extends BaseFragment implements TestTickListener, AnswerSelectedListener, RespondentHost {
    /**
     * Id of the test being taken, read from the "problemId" argument; it is -1 when the argument
     * is absent but arguments exist.
     */
    public long problemId;
    /**
     * Non-null only when the "problemQuestionIdQotd" argument was passed; isQotd() tests this
     * field alone, so it switches the whole fragment into single-question mode.
     */
    public Long problemQuestionIdQotd;
    /**
     * Name sent with analytics events; set to "<null>" when the problem is not found in the local
     * database, unlike the title text, which falls back to an empty string.
     */
    public String testName;
    /**
     * Current test session, or null before the questions are loaded and after teardown; every
     * action method checks it for null first.
     */
    public TestSession progress;
    /**
     * Top bar helper; its totalTime and questionTime fields hold the most recent tick values,
     * which getTotalTime and getQuestionTime report.
     */
    public TestViews timeInfo;
    public ConceptLoaderApi problemRepository;
    public ConceptListListener problemListener;
    public SubmitterApi respondentSubmitter;
    public RespondentListener respondentListener;
    public SyncManager sessionState;
    public SyncListener2 sessionListener;
    public EventBus answerStore;
    public JsBridge jsBridge;
    public ViewBinding viewBinding;
    /**
     * Latches to true on the first successful showResults so that later calls (for example,
     * another answer on the last question) do not log completion, award usage or post results
     * again.
     */
    public boolean resultsShown = false;

    /**
     * Default analytics screens; both can be overridden by the "analyticsScreen" and
     * "analyticsListScreen" arguments in onCreateView.
     */
    public AnalyticsEvent.Screen screen = AnalyticsEvent.Screen.PracticeTest;
    public AnalyticsEvent.Screen listScreen = AnalyticsEvent.Screen.PracticeTestList;

    /**
     * Adapter handed to the sync manager as its tableAdapter, together with the loaded problem as
     * its syncObject.
     */
    public final EntityTableAdapter problemTable = new EntityTableAdapter(0);

    /**
     * JavaScript must be enabled or the page script could not call the bridge.
     * addJavascriptInterface exposes jsBridge to that script under the global name "Android", and
     * answer selections reach onAnswerSelectedJs through it.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        // configure web view questionWebView settings
        final WebSettings webSettings = ((WebView) viewBinding.webviewQuestion).getSettings();

        // enable javascript to receive callbacks from the webview
        webSettings.setJavaScriptEnabled(true);

        // explicitly set encoding
        webSettings.setDefaultTextEncodingName("utf-8");

        // configure web chrome client
        ((WebView) viewBinding.webviewQuestion).setWebChromeClient(new WebChromeListener(2, this));

        // configure web view client
        ((WebView) viewBinding.webviewQuestion).setWebViewClient(new WebViewListener(2, this));

        // add a JavaScript interface to allow JavaScript to communicate with Java
        getContext();
        // Created fresh for each view; onCreateView later adds this fragment to its listener list,
        // and onDestroyView removes it.
        jsBridge = new JsBridge();
        ((WebView) viewBinding.webviewQuestion).addJavascriptInterface(jsBridge, "Android");
    }

    /**
     * Builds a new session from the loaded question list and starts it. Any earlier session is
     * detached and stopped first, so its Timer does not keep ticking into this fragment alongside
     * the new one.
     */
    private void initializeProgressFinish(List<ProblemProblemQuestion> questions) {
        // if this class was already tracking progress, do cleanup
        if (progress != null) {
            progress.listeners.remove(this);
            progress.stop();
            progress = null;
        }

        // log if test is empty
        if (questions.size() < 1) {
            // An empty list still produces a session; updateUI then shows the "no questions"
            // message because getCurrent() has nothing to return.
            Timber.w("Practice test with no questions warning.  ProblemId %d", problemId);
        }

        // init the test progress
        progress = new TestSession(questions);
        // Registers the fragment as the session's TestTickListener so that onTick receives the
        // timer values.
        progress.listeners.add(this);

        // start the test time from zero
        final TimerState testTimer = progress.testTimer;
        // Both the test timer and the first question's timer start at elapsed 0, with startTime
        // set to now and running set to true; a later pause adds now minus startTime to elapsed.
        testTimer.elapsed = 0L;
        testTimer.startTime = Calendar.getInstance().getTimeInMillis();
        testTimer.running = true;

        // start the question time from zero
        final TimerState questionTimer = progress.currentTimer();
        // currentTimer() can be null, for example when the list is empty, so the question timer is
        // only started when one exists.
        if (questionTimer != null) {
            questionTimer.elapsed = 0L;
            questionTimer.startTime = Calendar.getInstance().getTimeInMillis();
            questionTimer.running = true;
        }

        // The first tick runs immediately, then one runs every 1000 ms; pauseProgress cancels this
        // Timer and sets the field to null.
        progress.timer = new Timer();
        progress.timer.schedule(new TickTask(progress), 0L, 1000L);

        // load the first question
        loadCurrentQuestion();
    }

    /**
     * For the question of the day, a one-entry list is built from problemId and
     * problemQuestionIdQotd, and the session starts synchronously. Otherwise the repository is
     * asked to load the test's questions, and the session is started later, when that result comes
     * back through the registered listeners.
     */
    private void initializeProgressStart() {
        // load questions
        if (isQotd()) {
            final ArrayList<ProblemProblemQuestion> problemQuestions = new ArrayList<>(1);
            final ProblemProblemQuestion ppq = new ProblemProblemQuestion();
            ppq.setProblemId(problemId);
            ppq.setProblemQuestionId(problemQuestionIdQotd);

            problemQuestions.add(ppq);
            initializeProgressFinish(problemQuestions);
        } else {
            ((ConceptListLoader) problemRepository).loadProblemQuestions(problemId);
        }
    }

    /**
     * Handles an answer chosen in the page; it runs on the UI thread through AnswerRunnable and
     * runAnswerSelected.
     */
    private void answerSelectedAction(int index) {
        if (progress != null) {
            // log analytics event (for selected answer)
            final QuestionState questionState = progress.getCurrent();

            // save answer selection
            if (questionState != null) {
                // The selection is stored as a plain index on the current question state;
                // getAnswer() on that state is then used for analytics and, at posting time, for
                // the answer id.
                questionState.selectedIndex = index;

                // The event is sent only when the stored index resolves to an answer, so an index
                // with no matching answer is saved but not logged.
                if (progress != null && progress.getCurrent() != null && progress.getCurrent().getAnswer() != null) {
                    analyticsService.sendEvent(new AnalyticsEvent.Builder()
                            .setScreen(screen)
                            .setEvent(AnalyticsEvent.Event.Selected)
                            .setAction(AnalyticsEvent.Action.Answer)
                            .addParameter(AnalyticsEvent.Key.TestId, problemId)
                            .addParameter(AnalyticsEvent.Key.TestName, testName)
                            .addParameter(AnalyticsEvent.Key.QuestionIndex, progress.index)
                            .addParameter(AnalyticsEvent.Key.QuestionTime, getQuestionTime())
                            .addParameter(AnalyticsEvent.Key.Answer, progress.getCurrent().getAnswer().getProblemQuestionAnswerId())
                            .build());
                }
            }

            // all questions are answered
            if (progress.findUnanswered() == null) {
                // show results
                showResults();
            }

            // Reloads the current question so that the page is redrawn with the new selection.
            loadCurrentQuestion();
        }
    }

    private void pageLoadedAction() {
        Timber.d("onPageLoaded");
        hideProgressDialog();
    }

    /**
     * Passes the server's respondent id and the caller's "titleSvgName" argument to the hosting
     * activity; if the activity is not a NetworkCallback, nothing happens.
     */
    private void launchResultsViewActivity(final long problemRespondentId) {
        // prepare params
        final Bundle params = new Bundle();
        params.putLong("problemRespondentId", problemRespondentId);
        params.putString("titleSvgName", getArguments().getString("titleSvgName"));

        // launch activity
        if (getActivity() instanceof NetworkCallback) {
            ((NetworkCallback) getActivity()).onNetworkRequest(Destination.TestResults, params);
        }
    }

    /**
     * Starts a background thread that asks the loader for the current question by id; nothing
     * happens when the session has no current question or that entry has no question. The loaded
     * data is not returned here.
     */
    private void loadCurrentQuestion() {
        // get current response wrapper
        final QuestionState questionState = progress.getCurrent();
        final ProblemProblemQuestion problemQuestion = questionState == null ? null : questionState.question;
        if (problemQuestion != null) {
            // this is async
            final long problemQuestionId = problemQuestion.getProblemQuestionId();
            final ConceptListLoader loader = (ConceptListLoader) problemRepository;
            new Thread(new LoadQuestionTask(loader, problemQuestionId)).start();
        }
    }

    /**
     * Logs the "next question" event only while some question is still unanswered, then reloads
     * the current question. The index is not changed in this method.
     */
    private void nextQuestionClick() {
        if (progress != null) {
            if (progress.findUnanswered() != null) {
                // log analytics event for next question
                analyticsService.sendEvent(new AnalyticsEvent.Builder()
                        .setScreen(screen)
                        .setEvent(AnalyticsEvent.Event.Selected)
                            .setAction(AnalyticsEvent.Action.NextQuestion)
                            .addParameter(AnalyticsEvent.Key.TestId, problemId)
                            .addParameter(AnalyticsEvent.Key.TestName, testName)
                            .addParameter(AnalyticsEvent.Key.QuestionTime, getQuestionTime())
                            .addParameter(AnalyticsEvent.Key.QuestionIndex, progress.index)
                        .build());
            }
            loadCurrentQuestion();
        }
    }

    /**
     * Steps back one question when the index is above 0. The question being left has its timer
     * paused and the previous one resumes, so each question counts only the time it was on screen;
     * at index 0, nothing moves and the current question is simply reloaded.
     */
    private void prevQuestionClick() {
        if (progress != null) {
            // move to previous question
            final QuestionState back;
            if (progress.index > 0) {
                final QuestionState current = progress.getCurrent();
                // Pre-decrement: the index is lowered first, and the entry at the new index is
                // fetched. For example, at index 3 the index becomes 2 and question 2 is returned.
                back = (QuestionState) progress.questions.get(--progress.index);

                // pause the time of the question being left
                final TimerState currentTimer = current.timer;
                // Adds the time since the last start to elapsed. For example, startTime 10,000,
                // now 13,500 and elapsed 2,000 give elapsed 5,500; startTime becomes 13,500 and
                // running becomes false.
                if (currentTimer.running) {
                    final long timeInMillis = Calendar.getInstance().getTimeInMillis();
                    final long elapsed = currentTimer.elapsed;
                    currentTimer.elapsed = timeInMillis - currentTimer.startTime + elapsed;
                    currentTimer.startTime = timeInMillis;
                    currentTimer.running = false;
                }

                // resume the time of the previous question
                back.timer.resume();
            } else {
                back = null;
            }

            // The event is sent after the index has moved, so QuestionIndex reports the question
            // being returned to, while QuestionTime is the last tick value for the question that
            // was left.
            if (back != null) {
                // track analytics event for prev question
                analyticsService.sendEvent(new AnalyticsEvent.Builder()
                        .setScreen(screen)
                        .setEvent(AnalyticsEvent.Event.Selected)
                            .setAction(AnalyticsEvent.Action.PreviousQuestion)
                            .addParameter(AnalyticsEvent.Key.TestId, problemId)
                            .addParameter(AnalyticsEvent.Key.TestName, testName)
                            .addParameter(AnalyticsEvent.Key.QuestionTime, getQuestionTime())
                            .addParameter(AnalyticsEvent.Key.QuestionIndex, progress.index)
                        .build());
            }

            loadCurrentQuestion();
        }
    }

    /**
     * Picks one of three states: no session gives a failure message, no current question (or a
     * question without data) gives a "no questions" message, and otherwise the question container,
     * progress bar and buttons are shown. The navigation row is hidden for the question of the
     * day.
     */
    private void updateUI() {
        if (progress == null) {
            ((TextView) viewBinding.emptyPractice).setVisibility(View.VISIBLE);
            ((RelativeLayout) viewBinding.questionContainer).setVisibility(View.GONE);
            ((TextView) viewBinding.emptyPractice).setText(R.string.test_failed_to_init_progress);
        } else if (progress.getCurrent() == null || progress.getCurrent().question.getProblemQuestion() == null) {
            ((TextView) viewBinding.emptyPractice).setVisibility(View.VISIBLE);
            ((RelativeLayout) viewBinding.questionContainer).setVisibility(View.GONE);

            ((TextView) viewBinding.emptyPractice).setText(R.string.test_no_questions);
        } else {
            ((TextView) viewBinding.emptyPractice).setVisibility(View.GONE);
            ((RelativeLayout) viewBinding.questionContainer).setVisibility(View.VISIBLE);

            // do not show buttons for QOTD
            ((RelativeLayout) viewBinding.testProgress).setVisibility(isQotd() ? View.GONE : View.VISIBLE);

            // update question html
            updateWebView(progress.getCurrent());

            // update progress bar
            ((PercentCompleteView) viewBinding.percentComplete).setMaxValue(progress.size());
            ((PercentCompleteView) viewBinding.percentComplete).setCurrentValue(progress.index + 1);

            // update progress text
            ((TextView) viewBinding.questionCount).setText(getString(R.string.message_test_progress, progress.answeredCount(), progress.size()));

            // if this is the last question, show "Show Results" button
            if (progress.index == progress.questions.size() - 1) {
                // hide percent complete, show results button
                ((PercentCompleteView) viewBinding.percentComplete).setVisibility(View.GONE);
                ((Button) viewBinding.showResults).setVisibility(View.VISIBLE);
                ((TextView) viewBinding.questionCount).setVisibility(View.VISIBLE);

                // hide "Next" button
                ((SvgImageView) viewBinding.nextQuestion).setVisibility(View.GONE);
            } else {
                // show percent complete, hide results button
                ((PercentCompleteView) viewBinding.percentComplete).setVisibility(View.VISIBLE);
                ((TextView) viewBinding.questionCount).setVisibility(View.GONE);
                ((Button) viewBinding.showResults).setVisibility(View.GONE);

                // show "Next" button
                ((SvgImageView) viewBinding.nextQuestion).setVisibility(View.VISIBLE);
            }

            // hide "Prev" button for first question
            ((SvgImageView) viewBinding.prevQuestion).setVisibility(progress.index == 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Builds the page from the question and its current answer, shows a loading dialog, and loads
     * the HTML with a doctype prepended. The dialog is closed by pageLoadedAction once the WebView
     * reports that the page has finished loading.
     */
    private void updateWebView(final QuestionState questionState) {
        final String html = HtmlBuilder.buildQuestionHtml(
                getContext(),
                questionState.question.getProblemQuestion(),
                questionState.getAnswer());

        // show loading modal while text webView loads
        showProgressDialog(R.string.progress_loading_question);

        // render html
        ((WebView) viewBinding.webviewQuestion).loadDataWithBaseURL(
                WebViewUtil.getMixedContentFriendlyBaseUrl("https://api.studyapp.example"),
                HashUtils.concat("<!DOCTYPE html>", html),
                "text/html",
                "utf-8",
                null);
    }

    /* METHODS to get timer info */
    public long getQuestionTime() {
        // Both getters return seconds from the most recent onTick, or 0 when there is no top bar
        // helper.
        return this.timeInfo == null ? 0L : this.timeInfo.questionTime;
    }

    public long getTotalTime() {
        return this.timeInfo == null ? 0L : this.timeInfo.totalTime;
    }

    /* LISTENERS/CALLBACKS */
    @Override
    public void onAnswerSelectedJs(final int answerIndex) {
        // Called from the JavaScript bridge, which does not run on the UI thread, so the work is
        // posted to the UI thread; it is dropped when the activity is gone or already destroyed.
        Timber.d("Answer selected: %s", answerIndex);
        if (getActivity() != null && !VTActivity.isVtActivityDestroyed(getActivity())) {
            getActivity().runOnUiThread(new AnswerRunnable(answerIndex, this, 5));
        }
    }

    /**
     * Binds each required view in turn, and missingId always names the next view being looked up.
     * For example, if empty_practice and next_question are found but percent_complete is not,
     * missingId ends as percent_complete, and the thrown message names that resource.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // inflate view
        final View view = inflater.inflate(R.layout.fragment_practice_test, container, false);

        // bind the child views, remembering the id of the first missing one
        int missingId = R.id.empty_practice;
        final TextView emptyPractice = (TextView) ViewFinder.findChildViewById(view, R.id.empty_practice);
        if (emptyPractice != null) {
            missingId = R.id.next_question;
            final SvgImageView nextQuestion = (SvgImageView) ViewFinder.findChildViewById(view, R.id.next_question);
            if (nextQuestion != null) {
                missingId = R.id.percent_complete;
                final PercentCompleteView percentComplete = (PercentCompleteView) ViewFinder.findChildViewById(view, R.id.percent_complete);
                if (percentComplete != null) {
                    missingId = R.id.prev_question;
                    final SvgImageView prevQuestion = (SvgImageView) ViewFinder.findChildViewById(view, R.id.prev_question);
                    if (prevQuestion != null) {
                        missingId = R.id.question_container;
                        final RelativeLayout questionContainer = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.question_container);
                        if (questionContainer != null) {
                            missingId = R.id.question_count;
                            final TextView questionCount = (TextView) ViewFinder.findChildViewById(view, R.id.question_count);
                            if (questionCount != null) {
                                missingId = R.id.show_results;
                                final Button showResultsButton = (Button) ViewFinder.findChildViewById(view, R.id.show_results);
                                if (showResultsButton != null) {
                                    missingId = R.id.test_progress;
                                    final RelativeLayout testProgress = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.test_progress);
                                    if (testProgress != null) {
                                        missingId = R.id.webview_question;
                                        final WebView webviewQuestion = (WebView) ViewFinder.findChildViewById(view, R.id.webview_question);
                                        if (webviewQuestion != null) {
                                            viewBinding = new ViewBinding((RelativeLayout) view, emptyPractice, nextQuestion,
                                                    percentComplete, prevQuestion, questionContainer, questionCount,
                                                    showResultsButton, testProgress, webviewQuestion, 5);

                                            // get repository instance for managing repository operations
                                            final LearningToolsApplication learningToolsApplication = LearningToolsApplication.instance;
                                            // The ActivityModule wraps the current activity, and
                                            // the per-view component built from it supplies the
                                            // submitter and sync manager; the concept loader and
                                            // EventBus come from the application-wide component.
                                            final AppComponent component = ComponentHolder.getInstance().getComponent();
                                            final ActivityModule action = new ActivityModule(29, getActivity());
                                            final AppComponent appComponent = (AppComponent) component.appComponent;
                                            final ViewComponent viewComponent = new ViewComponent(appComponent, action);
                                            problemRepository = appComponent.conceptLoaderProvider.get();

                                            // get respondent submitter instance
                                            respondentSubmitter = (SubmitterApi) ((Provider) viewComponent.submitterProvider).get();

                                            // get sessionState instance
                                            sessionState = (SyncManager) viewComponent.syncManagerProvider.get();

                                            // get answer store instance
                                            answerStore = appComponent.activityRegistryProvider.get();

                                            // instantiate views util classes
                                            if (getActivity() instanceof QuestionDayActivity) {
                                                // On the question-of-the-day screen the activity's
                                                // existing top bar helper is reused; other hosts are
                                                // cast to VTActivity, and a new helper is built for
                                                // them.
                                                timeInfo = ((QuestionDayActivity) getActivity()).loader; // top info bar time
                                            } else {
                                                timeInfo = new TestViews((VTActivity) getActivity());
                                            }

                                            // retrieve parameters
                                            String testNameLocal = null;
                                            Problem problemNew = null;
                                            final Bundle arguments = getArguments();
                                            if (arguments != null) {
                                                // get analytics screen parameters
                                                if (arguments.containsKey("analyticsScreen")) {
                                                    // The list screen falls back to the test screen
                                                    // already chosen, which is either the argument value
                                                    // or the default.
                                                    screen = (AnalyticsEvent.Screen) arguments.getSerializable("analyticsScreen");
                                                }
                                                if (arguments.containsKey("analyticsListScreen")) {
                                                    listScreen = (AnalyticsEvent.Screen) arguments.getSerializable("analyticsListScreen");
                                                } else {
                                                    listScreen = screen;
                                                }

                                                // get problem id parameter
                                                problemId = arguments.getLong("problemId", -1L);
                                                // The key is checked with containsKey because
                                                // getLong cannot return null; presence alone turns
                                                // on question-of-the-day mode.
                                                if (arguments.containsKey("problemQuestionIdQotd")) {
                                                    problemQuestionIdQotd = arguments.getLong("problemQuestionIdQotd");
                                                } else {
                                                    problemQuestionIdQotd = null;
                                                }

                                                // get test name
                                                final ConceptListLoader loader = (ConceptListLoader) problemRepository;
                                                // The test name is looked up synchronously in the
                                                // local database; a missing row leaves the title
                                                // empty and hidden.
                                                final Problem problem = (Problem) loader.database.findById(loader.problemTable, problemId);
                                                testNameLocal = problem == null ? null : problem.getDisplayName();

                                                // update view for QOTD
                                                if (isQotd()) {
                                                    // The question of the day shows the subject spinner
                                                    // instead of a title, and only when the activity's
                                                    // picker has more than one subject.
                                                    if (getActivity() instanceof QuestionDayActivity) {
                                                        final SubjectSpinnerController subjectPicker = ((QuestionDayActivity) getActivity()).subjectPicker;
                                                        if (subjectPicker != null && subjectPicker.hasMultipleSubjects()) {
                                                            timeInfo.showSubjectSpinner(); // if more than 1 subject
                                                        }
                                                    }
                                                } else {
                                                    // show the test name
                                                    final TextView titleText = timeInfo.titleText;
                                                    titleText.setText(testNameLocal == null ? "" : testNameLocal);
                                                    titleText.setVisibility(StringUtil.isEmpty(testNameLocal) ? View.GONE : View.VISIBLE);
                                                    timeInfo.titleDetail.setVisibility(StringUtil.isEmpty(testNameLocal) ? View.GONE : View.VISIBLE);
                                                }

                                                // get svg name
                                                final String svgName = arguments.getString("titleSvgName");
                                                final SvgImageView titleImage = timeInfo.titleImage; // top right image
                                                if (titleImage != null) {
                                                    // With no "titleSvgName" argument the top right
                                                    // image is hidden; launchResultsViewActivity passes
                                                    // the same argument on to the results screen.
                                                    if (svgName == null) {
                                                        titleImage.setVisibility(View.GONE);
                                                    } else {
                                                        titleImage.setVisibility(View.VISIBLE);
                                                        titleImage.setSvgName(svgName);
                                                    }
                                                }

                                                // fire test analytics event
                                                final boolean isRetake = arguments.getBoolean("isRetake", false);
                                                // The test-open event is sent to the list screen
                                                // with Retake or Test as its action, depending on
                                                // the "isRetake" argument.
                                                testName = problem == null ? "<null>" : problem.getDisplayName();
                                                AnalyticsTracker.track(new AnalyticsEvent.Builder()
                                                        .setScreen(listScreen)
                                                        .setEvent(AnalyticsEvent.Event.Selected)
                                                        .setAction(isRetake ? AnalyticsEvent.Action.Retake : AnalyticsEvent.Action.Test)
                                                        .addParameter(AnalyticsEvent.Key.TestId, problemId),
                                                        AnalyticsEvent.Key.TestName, testName, analyticsService);
                                                // The loaded problem is kept so that it can become
                                                // the sync manager's syncObject below; it stays null
                                                // when there are no arguments.
                                                problemNew = problem;
                                            } else {
                                                Timber.e("No arguments passed to PracticeTestFragment");
                                            }

                                            // init web view
                                            initWebView();

                                            // setup listeners
                                            jsBridge.listeners.add(this);
                                            // Each listener is kept in a field so that
                                            // onDestroyView can remove the same instance it
                                            // registered.
                                            respondentListener = new RespondentListener(this, 0);
                                            ((ProblemRespondentApi) respondentSubmitter).listeners.add(respondentListener);
                                            sessionListener = new SyncListener2(6, this);
                                            sessionState.addListener(sessionListener);
                                            problemListener = new ConceptListListener(4, this);

                                            // setup button listeners
                                            ((SvgImageView) viewBinding.nextQuestion).setOnClickListener(v -> runNextQuestionClick(this, v));
                                            ((SvgImageView) viewBinding.prevQuestion).setOnClickListener(v -> runPrevQuestionClick(this, v));
                                            ((Button) viewBinding.showResults).setOnClickListener(v -> runShowResults(this, v));

                                            ((ConceptListLoader) problemRepository).listeners.add(problemListener);

                                            // set active problem for syncing
                                            sessionState.tableAdapter = problemTable;
                                            sessionState.syncObject = problemNew;

                                            // if sync necessary
                                            if (sessionState.needsSync()) {
                                                Timber.d("%s sync required, showing loading dialog", DateUtil.nowToDebugStr());
                                                showProgressDialog(R.string.progress_loading);
                                                sessionState.startSync();
                                            } else {
                                                // start test immediately since no sync required
                                                Timber.d("%s no sync, init test", DateUtil.nowToDebugStr());
                                                // With no sync pending, the test starts now;
                                                // otherwise a loading dialog is shown and the test
                                                // waits for the sync listener.
                                                initializeTest();
                                            }

                                            return viewBinding.getRoot();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; the resource name makes the failing
        // layout id readable in the crash.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Stops the session's timer and removes the fragment from each listener list it joined in
     * onCreateView, so that later ticks, JavaScript calls, sync events and load results do not
     * reach a fragment whose views are gone.
     */
    @Override
    public void onDestroyView() {
        // cleanup progress
        if (progress != null) {
            progress.listeners.remove(this);
            progress.stop();
            progress = null;
        }

        // clean up listeners
        jsBridge.listeners.remove(this);
        sessionState.removeListener(sessionListener);
        ((ProblemRespondentApi) respondentSubmitter).listeners.remove(respondentListener);
        ((ConceptListLoader) problemRepository).listeners.remove(problemListener);

        // call super
        super.onDestroyView();
    }

    /**
     * The WebView client reports page completion here, and PracticeTestTask moves the work to the
     * UI thread, where pageLoadedAction closes the loading dialog.
     */
    @Override
    public void onPageLoaded() {
        if (getActivity() != null) {
            // hide progress bar
            getActivity().runOnUiThread(new PracticeTestTask(this, 0));
        }
    }

    @Override
    public void onPause() {
        // Pausing stops the Timer and folds the running test and question time into elapsed, so
        // that time spent in the background is not counted.
        super.onPause();

        // pause progress (timers etc)
        pauseProgress();
    }

    @Override
    public void onResume() {
        super.onResume();

        // if user active...
        if (CommonUser.getUser() != null) {
            // ... resume progress (timers etc)
            resumeProgress();
        }
    }

    /**
     * TestTickListener callback. The fields are updated here, and the view changes are posted to
     * the UI thread.
     */
    @Override
    public void onTick(final boolean isTestRunning, final long testTimeSeconds, final long questionTimeSeconds) {
        // The testStopped flag makes the stop update run once: the first tick that reports the
        // test as no longer running posts it, and later ticks skip it.
        if (!isTestRunning) {
            if (!timeInfo.testStopped) {
                timeInfo.testStopped = true;
                timeInfo.activity.runOnUiThread(new ProgressRunnable(timeInfo, 2, true));
            }
        }

        // These stored values are what getQuestionTime and getTotalTime return in analytics events
        // and in the completion event.
        timeInfo.totalTime = testTimeSeconds;
        timeInfo.questionTime = questionTimeSeconds;
        timeInfo.activity.runOnUiThread(new TickUpdate(timeInfo, testTimeSeconds, questionTimeSeconds));
    }

    // Lifecycle
    public void pauseProgress() {
        // Uses the same elapsed arithmetic as prevQuestionClick for both the test timer and the
        // current question's timer. A second call does nothing harmful, because running is already
        // false and the Timer is already null.
        if (progress != null) {
            // stop timer
            final Timer timer = progress.timer;
            if (timer != null) {
                timer.cancel();
                progress.timer = null;
            }

            // pause test time
            final TimerState testTimer = progress.testTimer;
            if (testTimer.running) {
                final long timeInMillis = Calendar.getInstance().getTimeInMillis();
                final long elapsed = testTimer.elapsed;
                testTimer.elapsed = timeInMillis - testTimer.startTime + elapsed;
                testTimer.startTime = timeInMillis;
                testTimer.running = false;
            }

            // pause question time
            final TimerState questionTimer = progress.currentTimer();
            if (questionTimer != null && questionTimer.running) {
                final long timeInMillis = Calendar.getInstance().getTimeInMillis();
                final long elapsed = questionTimer.elapsed;
                questionTimer.elapsed = timeInMillis - questionTimer.startTime + elapsed;
                questionTimer.startTime = timeInMillis;
                questionTimer.running = false;
            }
        }
    }

    public void resumeProgress() {
        if (progress != null) {
            // Both timers resume from their stored elapsed values; the question timer is skipped
            // when there is no current question.
            progress.testTimer.resume();
            final TimerState questionTimer = progress.currentTimer();
            if (questionTimer != null) {
                questionTimer.resume();
            }

            // Any Timer still running is cancelled and a new one is made, since a cancelled Timer
            // cannot be reused. The first tick runs at once, then one tick per 1000 ms.
            if (progress.timer != null) {
                progress.timer.cancel();
            }
            progress.timer = new Timer();
            progress.timer.schedule(new TickTask(progress), 0L, 1000L);
        }
    }

    /**
     * Ends the test. With no answers, it only shows an alert. Otherwise, on the first call, it
     * logs completion, stops the session, adds usage points for at most one rule and posts the
     * answers, through runIfConnected when the host is a VTActivity.
     */
    public void showResults() {
        if (progress != null) {
            // if no questions has been answered, there is nothing to show results for
            final int answeredCount = progress.answeredCount();
            if (answeredCount == 0) {
                ContextUtil.showAlertWithCloseButtonOptionallyFinishActivityWithCallback(getActivity(), getString(R.string.dialog_no_questions), getString(R.string.message_no_results_to_display), false,
                        new PracticeTestTask(this, 1));
            } else if (!resultsShown) {
                resultsShown = true;

                // Log test complete event.
                analyticsService.sendEvent(new AnalyticsEvent.Builder()
                        .setScreen(screen)
                        .setEvent(AnalyticsEvent.Event.CompletedTest)
                            .addParameter(AnalyticsEvent.Key.TestId, problemId)
                            .addParameter(AnalyticsEvent.Key.TestName, testName)
                            .addParameter(AnalyticsEvent.Key.TestTime, getTotalTime())
                            .addParameter(AnalyticsEvent.Key.QuestionCount, progress.size())
                            .addParameter(AnalyticsEvent.Key.QuestionsAnswered, progress.answeredCount())
                        .build());

                // stop timer
                progress.stop();

                /*
                 * usage award criteria:
                 * - completed Question of the Day (+20 usage)
                 * - answered all questions of a Diagnostic Test, or a test of at least 35 questions (+100 usage)
                 * - answered at least 80% of a practice test (+50 usage)
                 */
                if (isQotd()) {
                    LearningToolsApplication.addUsageCount(20);
                } else if ((isDiagnosticTest() && progress.answeredCount() == progress.size()) || progress.size() >= 35) {
                    LearningToolsApplication.addUsageCount(100);
                } else if (isPracticeTest() && (((float) progress.answeredCount() / (float) progress.size()) >= 0.8f)) {
                    LearningToolsApplication.addUsageCount(50);
                }

                // post test results to server
                if (getActivity() instanceof VTActivity) {
                    ((VTActivity) getActivity()).runIfConnected(new PracticeTestTask(this, 2));
                } else {
                    postTestResults();
                }
            }
        }
    }

    /**
     * Sends only the questions that have a resolved answer, each with its question id, answer id
     * and time. Success and failure are handled by callbacks built around the submitter.
     */
    private void postTestResults() {
        showProgressDialog(R.string.progress_posting_test_results);
        final boolean qotd = isQotd();

        // collect the answered questions
        final ArrayList<ProblemRespondentAnswer> answers = new ArrayList<>();
        for (QuestionState questionState : (ArrayList<QuestionState>) progress.questions) {
            final ProblemQuestionAnswer answer = questionState.getAnswer();
            if (answer != null) {
                final ProblemRespondentAnswer respondentAnswer = new ProblemRespondentAnswer();
                respondentAnswer.setProblemQuestionId(questionState.question.getProblemQuestion().getProblemQuestionId());
                respondentAnswer.setProblemQuestionAnswerId(answer.getProblemQuestionAnswerId());
                // Converts milliseconds to whole seconds with truncation; for example, 5,500 ms is
                // sent as 5.
                respondentAnswer.setCompletionTime(questionState.timer.elapsed / 1000L);
                answers.add(respondentAnswer);
            }
        }

        final ProblemRespondentApi api = (ProblemRespondentApi) respondentSubmitter;
        api.service.postProblemRespondents(problemId, qotd, answers, new RespondentSuccessListener(api, 0, false), new ErrorCallback(api));
    }

    /**
     * Stops the session and detaches the fragment without touching any other listener; progress is
     * null afterwards, so the action methods do nothing.
     */
    public void terminateProgress() {
        if (progress != null) {
            progress.stop();
            progress.listeners.remove(this);
            progress = null;
        }
    }

    /**
     * Single entry point for starting the test, used both directly from onCreateView and through
     * runInitializeTest once the sync finishes.
     */
    private void initializeTest() {
        initializeProgressStart();
    }

    private boolean isQotd() {
        return problemQuestionIdQotd != null;
    }

    /**
     * Both flags default to false when there are no arguments or the key is missing; they only
     * affect which usage award applies.
     */
    private boolean isDiagnosticTest() {
        return getArguments() != null && getArguments().getBoolean("fromDiagnostic", false);
    }

    private boolean isPracticeTest() {
        return getArguments() != null && getArguments().getBoolean("fromPractice", false);
    }

    public String getAnalyticsProblemName() {
        return testName;
    }

    public long getProblemId() {
        return problemId;
    }

    /**
     * Static bridges that let helper runnables, listeners and the click lambdas in onCreateView
     * reach the private actions; each one simply forwards its call to the fragment.
     */
    public static void runPageLoaded(final PracticeTestFragment fragment) {
        fragment.pageLoadedAction();
    }

    public static void runResumeProgress(final PracticeTestFragment fragment) {
        fragment.resumeProgress();
    }

    public static void runAnswerSelected(final PracticeTestFragment fragment, final int answerIndex) {
        fragment.answerSelectedAction(answerIndex);
    }

    public static void runNextQuestionClick(final PracticeTestFragment fragment, final View view) {
        fragment.nextQuestionClick();
    }

    public static void runPrevQuestionClick(final PracticeTestFragment fragment, final View view) {
        fragment.prevQuestionClick();
    }

    public static void runShowResults(final PracticeTestFragment fragment, final View view) {
        fragment.showResults();
    }

    public static void runPostTestResults(final PracticeTestFragment fragment) {
        fragment.postTestResults();
    }

    public static void runInitializeProgressFinish(final PracticeTestFragment fragment, final List questions) {
        fragment.initializeProgressFinish(questions);
    }

    public static void runInitializeTest(final PracticeTestFragment fragment) {
        fragment.initializeTest();
    }

    public static void runLaunchResultsView(final PracticeTestFragment fragment, final long problemRespondentId) {
        fragment.launchResultsViewActivity(problemRespondentId);
    }

    public static void runUpdateUI(final PracticeTestFragment fragment) {
        fragment.updateUI();
    }
}
