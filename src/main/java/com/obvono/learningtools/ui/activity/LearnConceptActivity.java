/*
 * Shows one problem question of a concept (a subject node) at a time in a web view, and the user
 * steps through the questions with the arrow buttons or with swipe gestures. onCreate builds the
 * view binding by hand, takes its repositories and sync manager from the dependency components,
 * looks up the subject node from the intent id, and registers listeners on the sync manager and
 * the concept repository; onDestroy removes those listeners. onResume either starts a sync of the
 * node or asks the repository to load its concepts. A move between questions changes
 * currentQuestionIndex, sends an analytics event and slides the web view sideways by the screen
 * width; loadQuestion reads the question at the current index.
 */
package com.obvono.learningtools.ui.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.obvono.common.CommonUser;
import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.data.ProblemQuestion;
import com.obvono.common.data.SubjectNode;
import com.obvono.common.data.SubjectNodeProblemQuestion;
import com.obvono.common.ui.view.SvgImageView;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.gmat.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityModule;
import unnamed.AnimatorCallback;
import unnamed.AppComponent;
import unnamed.ButtonClickListener;
import unnamed.ComponentHolder;
import unnamed.ConceptQuestionListener;
import unnamed.ConceptRepository;
import unnamed.ConceptStore;
import unnamed.CourseRepository;
import unnamed.EntityTableAdapter;
import unnamed.ProblemQuestionObserver;
import unnamed.ProblemTitleUtil;
import unnamed.ColumnNames;
import rx.schedulers.Schedulers;
import unnamed.SubjectRepository;
import unnamed.SyncListener2;
import unnamed.SyncManager;
import unnamed.TutorListBinding;
import unnamed.ViewComponent;
import unnamed.ViewFinder;
import unnamed.WebChromeHandler;
import unnamed.WebViewHandler;
import timber.log.Timber;
import javax.inject.Provider;

public class LearnConceptActivity extends SwipeActivity {
    /**
     * onResume hands this adapter to the shared sync manager, together with subjectNode, as the
     * target of the sync.
     */
    public final EntityTableAdapter conceptTable = new EntityTableAdapter(10);

    public ConceptRepository conceptRepository;
    public SubjectNode subjectNode;

    /**
     * Index into the subject node's problem questions. It is saved under "currentCard" and
     * restored from that key when the activity is recreated.
     */
    public int currentQuestionIndex = defaultIndex;
    /**
     * onFling and onScroll set this before they call the show methods, so the analytics action
     * records a swipe instead of a button press. The show methods clear it after they move.
     */
    public boolean swipedByGesture = false;

    public SyncManager progressSync;
    public SyncListener2 syncCallback;
    public ConceptQuestionListener syncListener;

    public TutorListBinding viewBinding;

    public int screenWidth;

    public static final int defaultIndex = 0;

    /**
     * Moves back only when not already on the first question. The event is logged as SwipeRight or
     * Button, depending on how the move was triggered. Then the card slides by +screenWidth: from
     * index 2 the index goes to 1 and the web view slides right by one full width.
     */
    public final void showPreviousQuestion() {
        if (currentQuestionIndex > 0) {
            analyticsService.sendEvent(new AnalyticsEvent.Builder()
                    .setScreen(AnalyticsEvent.Screen.LearnConcept)
                    .setEvent(AnalyticsEvent.Event.Selected)
                    .setAction(swipedByGesture ? AnalyticsEvent.Action.SwipeRight : AnalyticsEvent.Action.Button)
                    .addParameter(AnalyticsEvent.Key.Value, AnalyticsEvent.Action.PreviousQuestion.getDescription())
                    .build());

            swipedByGesture = false;
            currentQuestionIndex--;
            animateCardTranslation(1);
        }
    }

    public final void showNextQuestion() {

        // This list is built only to get its size, which sets the upper bound below.
        final List<ProblemQuestion> questionList = new ArrayList<>(subjectNode.getSubjectNodeProblemQuestions().size());
        for (final SubjectNodeProblemQuestion subjectNodeProblemQuestion : subjectNode.getSubjectNodeProblemQuestions())
            questionList.add(subjectNodeProblemQuestion.getProblemQuestion());

        // The last valid index is size - 1. With 5 questions, index 4 is the last, and a request
        // to go forward from 4 does nothing.
        if (currentQuestionIndex < questionList.size() - 1) {

            analyticsService.sendEvent(new AnalyticsEvent.Builder()
                    .setScreen(AnalyticsEvent.Screen.LearnConcept)
                    .setEvent(AnalyticsEvent.Event.Selected)
                    .setAction(swipedByGesture ? AnalyticsEvent.Action.SwipeLeft : AnalyticsEvent.Action.Button)
                    .addParameter(AnalyticsEvent.Key.Value, AnalyticsEvent.Action.NextQuestion.getDescription())
                    .build());

            swipedByGesture = false;
            currentQuestionIndex++;
            // A direction of -1 slides the card to the left, opposite to the previous-question
            // move.
            animateCardTranslation(-1);
        }
    }

    /**
     * Works only when the node has questions and the index is in range. It resolves the question
     * id at the current index through the repository's question cache. It then queries the store
     * for rows with that id, both subscribing and observing on the io scheduler, and a
     * ProblemQuestionObserver receives the results along with a new empty list.
     */
    public static void loadQuestion(final LearnConceptActivity activity) {

        final List<SubjectNodeProblemQuestion> subjectNodeProblemQuestions = activity.subjectNode.getSubjectNodeProblemQuestions();

        if (subjectNodeProblemQuestions.size() > 0 && activity.currentQuestionIndex < subjectNodeProblemQuestions.size()) {

            final ConceptRepository conceptRepository = activity.conceptRepository;
            final long problemQuestionId = subjectNodeProblemQuestions.get(activity.currentQuestionIndex).getProblemQuestionId();
            // The cache lookup has to return a question, because its id is read on the next step.
            final ProblemQuestion problemQuestion = (ProblemQuestion) conceptRepository.store.findById(conceptRepository.questionCache, problemQuestionId);
            final List<ProblemQuestion> questions = new ArrayList<>();
            // The selection is plain concatenation: an id of 42 gives the column name followed by
            // "=42".
            final String selection = ColumnNames.PROBLEM_QUESTION_ID + "=" + problemQuestion.getProblemQuestionId();
            conceptRepository.store.queryWhere(conceptRepository.questionQuery, selection)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new ProblemQuestionObserver(conceptRepository, questions, problemQuestion));
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        setCurrentScreen(AnalyticsEvent.Screen.LearnConcept);
        super.onCreate(savedInstanceState);

        // Get the view object
        LayoutInflater inflater = getLayoutInflater();
        // The layout is inflated without a parent. Each required child is looked up in turn, and
        // missingId tracks the view being sought, so the exception can name the first one that is
        // absent.
        View view = inflater.inflate(R.layout.activity_learn_concept, null, false);
        TutorListBinding binding = null;
        int missingId = R.id.next_question;
        SvgImageView nextQuestion = (SvgImageView) ViewFinder.findChildViewById(view, R.id.next_question);
        if (nextQuestion != null) {
            missingId = R.id.prev_question;
            SvgImageView prevQuestion = (SvgImageView) ViewFinder.findChildViewById(view, R.id.prev_question);
            if (prevQuestion != null) {
                missingId = R.id.question_web_view;
                WebView questionWebView = (WebView) ViewFinder.findChildViewById(view, R.id.question_web_view);
                if (questionWebView != null) {
                    missingId = R.id.zone_buttons;
                    RelativeLayout zoneButtons = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.zone_buttons);
                    if (zoneButtons != null) {
                        binding = new TutorListBinding((RelativeLayout) view, nextQuestion, prevQuestion, questionWebView, zoneButtons, 9);
                    }
                }
            }
        }
        if (binding == null) {
            // The layout has to contain all four views. If one is missing, onCreate fails at this
            // point and the resource name appears in the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        this.viewBinding = binding;
        // Pass it to setContentView(View)
        setContentView(viewBinding.getRoot());

        // finish() only schedules the close, so the rest of onCreate still runs when there is no
        // user.
        if (CommonUser.getUser() == null) {
            this.finish();
        }

        ((SvgImageView) viewBinding.prevQuestion).setOnClickListener(new ButtonClickListener(this, 0));
        ((SvgImageView) viewBinding.nextQuestion).setOnClickListener(new ButtonClickListener(this, 1));

        // The inherited fields come from the singleton component. The sync manager and the concept
        // repository come from a ViewComponent built for this activity, and the code below needs
        // both of them.
        AppComponent appComponent = ComponentHolder.getInstance().getComponent();
        ActivityModule activityModule = new ActivityModule(29, this);
        AppComponent singletonComponent = appComponent.appComponent;
        ViewComponent viewComponent = new ViewComponent(singletonComponent, activityModule);
        appPreferences = singletonComponent.subjectRepositoryProvider.get();
        userRepository = singletonComponent.courseRepositoryProvider.get();
        ratingPromptHelper = singletonComponent.conceptStoreProvider.get();
        progressSync = (SyncManager) ((Provider) viewComponent.conceptSyncProvider).get();
        conceptRepository = (ConceptRepository) ((Provider) viewComponent.conceptRepositoryProvider).get();

        setupActionBar(null, null);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
            // The title is replaced only when the intent carries "subjectNodeName".
            final String subjectNodeName = getIntent().getStringExtra("subjectNodeName");
            if (subjectNodeName != null) {
                setActionBarTitle(subjectNodeName);
            }
        }

        // If the extra is missing, -1 is used as the id. The node comes from the repository's
        // subject-node cache, and onResume and the question navigation read it from here on.
        long subjectNodeId = this.getIntent().getLongExtra("subjectNodeId", -1L);
        subjectNode = (SubjectNode) conceptRepository.store.findById(conceptRepository.subjectNodeCache, subjectNodeId);

        LearningToolsApplication.addUsageCount(5);

        final WebSettings wvSettings = ((WebView) viewBinding.questionWebView).getSettings();
        // The default encoding applies to web content that does not declare its own charset.
        wvSettings.setJavaScriptEnabled(true);
        wvSettings.setDefaultTextEncodingName("utf-8");
        ((WebView) viewBinding.questionWebView).setWebChromeClient(new WebChromeHandler(1, this));
        ((WebView) viewBinding.questionWebView).setWebViewClient(new WebViewHandler(1, this));

        // The listener instances are kept in fields so that onDestroy can remove the same objects.
        syncCallback = new SyncListener2(2, this);
        progressSync.addListener(syncCallback);

        syncListener = new ConceptQuestionListener(this);
        conceptRepository.listeners.add(syncListener);

        // The slide distance is the full screen width in pixels; see animateCardTranslation.
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public final void onDestroy() {

        // Removes the exact listeners that onCreate added, so the repository and the sync manager
        // stop calling back into a destroyed activity.
        conceptRepository.listeners.remove(syncListener);

        progressSync.removeListener(syncCallback);
        super.onDestroy();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_learn_by_concept, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Handles the share item itself and passes every other item to the base class.
        if (item.getItemId() == R.id.action_share) {
            Timber.d("initiateShare");
            analyticsService.sendEvent(new AnalyticsEvent.Builder()
                    .setScreen(AnalyticsEvent.Screen.LearnConcept)
                    .setEvent(AnalyticsEvent.Event.Selected)
                    .setAction(AnalyticsEvent.Action.Share)
                    .build());

            ProblemTitleUtil.share(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRestoreInstanceState(final Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 if the key is absent, which is the same as defaultIndex.
        this.currentQuestionIndex = savedInstanceState.getInt("currentCard");
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The sync manager holds a single target, so it is pointed at this node again on every
        // resume. If no sync is needed, concepts load only when both the repository and the node
        // exist; otherwise nothing loads.
        progressSync.tableAdapter = conceptTable;
        progressSync.syncObject = subjectNode;
        if (progressSync.needsSync()) {

            showIndeterminateProgress(R.string.progress_sync_concept);
            progressSync.startSync();

        } else if (conceptRepository != null && subjectNode != null) {

            showIndeterminateProgress(R.string.progress_loading);
            conceptRepository.loadConcepts(subjectNode.getSubjectNodeId());
        }
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        if (outState != null) {
            // Stores the index under the key that onRestoreInstanceState reads.
            outState.putInt("currentCard", this.currentQuestionIndex);
        }
    }

    @Override
    public final void onFling(final MotionEvent event1, final MotionEvent event2) {
        // The motion events are not inspected, so every fling goes forward and every scroll goes
        // back.
        swipedByGesture = true;
        showNextQuestion();
    }

    @Override
    public final void onScroll(final MotionEvent e1, final MotionEvent e2) {
        swipedByGesture = true;
        showPreviousQuestion();
    }

    public final void animateCardTranslation(final int direction) {

        // The card animates to translationX = direction × screenWidth. On a 1080-pixel screen,
        // direction -1 ends at -1080. The duration comes from R.integer.flip_speed.
        ObjectAnimator cardTransitionX = ObjectAnimator.ofFloat((WebView) viewBinding.questionWebView, "translationX", direction * screenWidth);

        // The listener is attached before start() so it receives all of the animation's events.
        cardTransitionX.addListener(new AnimatorCallback(3, this));

        cardTransitionX.setDuration(getResources().getInteger(R.integer.flip_speed)).start();
    }
}
