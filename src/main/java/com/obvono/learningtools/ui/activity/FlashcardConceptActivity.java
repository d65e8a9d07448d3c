/*
 * Shows one problem's flashcards one card at a time, with a question WebView on the front and an
 * answer-and-explanation WebView on the back of a ViewFlipper. onCreate binds the views and takes
 * the repository and sync manager from the injected components. It registers listeners and
 * JavaScript bridges, then either starts a sync or asks the loader to load the problem. renderCard
 * turns the card at currentIndex, plus selectedAnswerId, into HTML for both faces. Button and
 * gesture navigation reset the per-card answer state, move currentIndex and slide the flipper by
 * one screen width. currentIndex, selectedAnswerId, showingQuestion and answerOrderMap survive
 * recreation through the saved-state bundle.
 */
package com.obvono.learningtools.ui.activity;

import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.obvono.common.CommonUser;
import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.data.Problem;
import com.obvono.common.data.ProblemProblemQuestion;
import com.obvono.common.data.ProblemQuestion;
import com.obvono.common.data.ProblemQuestionAnswer;
import com.obvono.common.ui.view.SvgImageView;
import com.obvono.common.api.VolleyApi;
import com.obvono.common.util.AnimationFactory;
import com.obvono.common.util.HtmlBuilder;
import com.obvono.common.util.ListUtil;
import com.obvono.common.util.WebViewUtil;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.gmat.R;

import java.util.HashMap;
import java.util.List;

import unnamed.SubjectRepository;
import unnamed.AnswerJsBridge;
import unnamed.ConceptStore;
import unnamed.AppComponent;
import unnamed.CorrectAnswerFinder;
import unnamed.ConceptListLoader;
import unnamed.ConceptListListener;
import unnamed.ConceptLoaderApi;
import unnamed.ImageTagUtil;
import unnamed.ComponentHolder;
import unnamed.ActivityModule;
import unnamed.ViewClickListener;
import unnamed.AnswerSelectedRunnable;
import unnamed.ExplanationJsBridge;
import unnamed.WebChromeHandler;
import unnamed.WebViewHandler;
import unnamed.BaseScreen;
import unnamed.ConceptLoadTask;
import unnamed.ViewComponent;
import unnamed.ViewFinder;
import unnamed.AnimatorCallback;
import unnamed.SyncListener2;
import unnamed.CourseRepository;
import unnamed.ProblemTitleUtil;
import unnamed.SyncManager;
import unnamed.EntityTableAdapter;
import unnamed.AnswerIdFilter;
import unnamed.ActivityBinding;
import unnamed.AnswerSelectListener;
import unnamed.PageLoadListener;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * Implements AnswerSelectListener and PageLoadListener so the JavaScript bridges added in onCreate
 * can take this activity as a listener.
 */
public class FlashcardConceptActivity extends SwipeActivity implements AnswerSelectListener, PageLoadListener  {
    /**
     * Index of the first card; currentIndex starts here and is reset to it only by its
     * initializer.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Handed to flashcardManager as its tableAdapter in onCreate, before needsSync is asked.
     */
    public final EntityTableAdapter problemTable = new EntityTableAdapter(0);
    public ConceptLoaderApi repository;
    /**
     * Entries are cast to ProblemProblemQuestion wherever they are read; navigation and rendering
     * check it for null before use.
     */
    public List questions;
    public SyncManager flashcardManager;
    public SyncListener2 sessionListener;
    public ConceptListListener repositoryListener;
    /**
     * Saved and restored with the bundle and set to null on every card change; nothing else in
     * this class reads it.
     */
    public HashMap answerOrderMap;
    public ActivityBinding binding;
    /**
     * Taken from the "problemId" intent extra, or -1 when the extra is absent, and passed
     * unchanged to findById and loadProblem.
     */
    public long problemId = 0;
    public int currentIndex = DEFAULT_INDEX;
    /**
     * -1 means no answer has been chosen for the current card; renderCard filters the card's
     * answers with this id.
     */
    public long selectedAnswerId = -1;
    /**
     * True while child 0 (the question face) is showing. flipCard toggles it, and onResume uses it
     * to pick the flipper child.
     */
    public boolean showingQuestion = true;
    /**
     * Set by the gesture callbacks just before navigating so analytics logs a swipe instead of a
     * button press; cleared once that event is sent.
     */
    public boolean swipeNavigation = false;
    /**
     * Display width in pixels, used as the distance one card slides.
     */
    public int screenWidth;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setCurrentScreen(AnalyticsEvent.Screen.FlashcardConcept);
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_flashcard_concept, null, false);
        // i always holds the id of the view being looked up, so when any lookup returns null the
        // exception at the end names exactly that view.
        int i = R.id.answer_web_view;
        WebView webView = (WebView) ViewFinder.findChildViewById(inflate, R.id.answer_web_view);
        if (webView != null) {
            i = R.id.flashcard_flip;
            SvgImageView onClickListener = (SvgImageView) ViewFinder.findChildViewById(inflate, R.id.flashcard_flip);
            if (onClickListener != null) {
                i = R.id.next_question;
                SvgImageView onClickListener2 = (SvgImageView) ViewFinder.findChildViewById(inflate, R.id.next_question);
                if (onClickListener2 != null) {
                    i = R.id.prev_question;
                    SvgImageView onClickListener3 = (SvgImageView) ViewFinder.findChildViewById(inflate, R.id.prev_question);
                    if (onClickListener3 != null) {
                        i = R.id.question_web_view;
                        WebView webView2 = (WebView) ViewFinder.findChildViewById(inflate, R.id.question_web_view);
                        if (webView2 != null) {
                            i = R.id.view_flipper;
                            ViewFlipper viewFlipper = (ViewFlipper) ViewFinder.findChildViewById(inflate, R.id.view_flipper);
                            if (viewFlipper != null) {
                                i =  R.id.zone_buttons;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.zone_buttons);
                                if (relativeLayout != null) {
                                    // The binding is built only once all seven child views have
                                    // been found.
                                    this.binding = new ActivityBinding((RelativeLayout) inflate, webView, onClickListener, onClickListener2, onClickListener3, webView2, viewFlipper, relativeLayout);
                                    setContentView((View) inflate);
                                    
                                    if (CommonUser.getUser() == null) {
                                        finish();
                                    }
                                    
                                    // Click handlers for the buttons and the answer page
                                    ((SvgImageView) this.binding.flashcardFlip).setOnClickListener(new ViewClickListener(this, 0));
                                    ((WebView) this.binding.answerWebView).setOnClickListener(new ViewClickListener(this, 1));
                        
                                    ((SvgImageView) this.binding.nextQuestion).setOnClickListener(new ViewClickListener(this, 2));
                                    ((SvgImageView) this.binding.prevQuestion).setOnClickListener(new ViewClickListener(this, 3));
                                    
                                    setupActionBar(null, null);
                                    
                                    // Dependency injection
                                    AppComponent appComponent = ComponentHolder.getInstance().getComponent();
                                    ActivityModule activityModule = new ActivityModule(29, this);
                                    // The singleton component supplies the shared repositories,
                                    // and the ViewComponent built from it and activityModule
                                    // supplies the SyncManager.
                                    AppComponent singletonComponent = (AppComponent) appComponent.appComponent;
                                    ViewComponent activityComponent = new ViewComponent(singletonComponent, activityModule);
                                    appPreferences = singletonComponent.subjectRepositoryProvider.get();
                                    userRepository = singletonComponent.courseRepositoryProvider.get();
                                    ratingPromptHelper = singletonComponent.conceptStoreProvider.get();
                                    this.repository = singletonComponent.conceptLoaderProvider.get();
                                    this.flashcardManager = (SyncManager) activityComponent.syncManagerProvider.get();
                                    // The title is set only when an action bar exists and the
                                    // intent carries a non-null "problemName".
                                    if (getSupportActionBar() != null) {
                                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                        getSupportActionBar().show();
                                        String intentProblemName = getIntent().getStringExtra("problemName");
                                        if (intentProblemName != null) {
                                            setActionBarTitle(intentProblemName);
                                        }
                                    }
                                    this.problemId = getIntent().getLongExtra("problemId", -1);
                                    
                                    LearningToolsApplication.addUsageCount(5);
                            
                                    ((SvgImageView) this.binding.prevQuestion).setVisibility(View.INVISIBLE);
                                    ((SvgImageView) this.binding.nextQuestion).setVisibility(View.INVISIBLE);
                                    ((SvgImageView) this.binding.flashcardFlip).setVisibility(View.INVISIBLE);
                                    // The listener instances are kept in fields so onDestroy can
                                    // remove the same objects it added.
                                    this.repositoryListener = new ConceptListListener(1, this);
                                    ((ConceptListLoader) this.repository).listeners.add(this.repositoryListener);
                                    this.sessionListener = new SyncListener2(0, this);
                                    this.flashcardManager.addListener(this.sessionListener);
                                    // Read once here, so later slides use the width from creation
                                    // time.
                                    this.screenWidth = getResources().getDisplayMetrics().widthPixels;
                                    // Both WebViews get JavaScript and their clients before any
                                    // bridge is attached or any page is loaded.
                                    configureWebView((WebView) binding.questionWebView);
                                    configureWebView((WebView) binding.answerWebView);
                                    
                                    // Both pages call back into this activity through an "Android" JS object
                                    AnswerJsBridge a2 = new AnswerJsBridge();
                                    ((WebView) binding.questionWebView).addJavascriptInterface(a2, "Android");
                                    // This activity registers on each bridge; onAnswerSelectedJs
                                    // is the AnswerSelectListener callback it receives.
                                    a2.listeners.add(this);
                            
                                    ExplanationJsBridge a3 = new ExplanationJsBridge();
                                    ((WebView) binding.answerWebView).addJavascriptInterface(a3, "Android");
                                    a3.listeners.add(this);
                            
                                    // Check status
                                    ConceptListLoader loader = (ConceptListLoader) repository;
                                    // needsSync is asked only after the manager has been given
                                    // this problem and the table adapter.
                                    Problem problem = (Problem) loader.database.findById(loader.problemTable, problemId);
                                    flashcardManager.tableAdapter = problemTable;
                                    flashcardManager.syncObject = problem;
                            
                                    // Either path shows a progress message: a sync uses the
                                    // flashcard-loading text, while a direct load of the problem
                                    // uses the generic one.
                                    if (flashcardManager.needsSync()) {
                                        showIndeterminateProgress(R.string.progress_loading_flashcards);
                                        flashcardManager.startSync();
                                    } else {
                                        showIndeterminateProgress(R.string.progress_loading);
                                        ((ConceptListLoader) repository).loadProblem(problemId);
                                    }
                                    
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. For example, a missing next_question leaves i
        // equal to R.id.next_question, and its resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        // Unregisters both listeners added in onCreate before the superclass teardown.
        flashcardManager.removeListener(sessionListener);
        ((ConceptListLoader) repository).listeners.remove(repositoryListener);
        super.onDestroy();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu p1) {
        // Returning true shows the inflated menu.
        getMenuInflater().inflate(R.menu.menu_flashcard_by_concept, p1);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem p1) {
        // Only the share item is handled here: it logs a Share analytics event and then shares.
        // Every other item goes to the superclass.
        if (p1.getItemId() == R.id.action_share) {
            analyticsService.sendEvent(new AnalyticsEvent.Builder().setScreen(AnalyticsEvent.Screen.FlashcardConcept).setEvent(AnalyticsEvent.Event.Selected).setAction(AnalyticsEvent.Action.Share).build());
            String.format("%s/practice-tests", VolleyApi.getLegacyUrl());
            ProblemTitleUtil.share(this);
            return true;
        }
        return super.onOptionsItemSelected(p1);
    }

    @Override
    public final void onRestoreInstanceState(Bundle p1) {
        // The keys match onSaveInstanceState. The platform calls this after onCreate, so restored
        // values replace the field defaults before onResume runs.
        this.currentIndex = p1.getInt("currentCard");
        this.selectedAnswerId = p1.getLong("selectedAnswerProblemQuestionAnswerId");
        this.showingQuestion = p1.getBoolean("isShowingQuestion");
        this.answerOrderMap = (HashMap)p1.getSerializable("answerOrderMap");
        super.onRestoreInstanceState(p1);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Picks the face without animation, so a card restored with showingQuestion false reopens
        // on its answer side.
        if (showingQuestion) {
            ((ViewFlipper) this.binding.viewFlipper).setDisplayedChild(0);
        } else {
            ((ViewFlipper) this.binding.viewFlipper).setDisplayedChild(1);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle p1) {
        super.onSaveInstanceState(p1);
        // These keys must stay identical to the ones read in onRestoreInstanceState.
        p1.putInt("currentCard", this.currentIndex);
        p1.putLong("selectedAnswerProblemQuestionAnswerId", this.selectedAnswerId);
        p1.putBoolean("isShowingQuestion", this.showingQuestion);
        p1.putSerializable("answerOrderMap", this.answerOrderMap);
    }

    @Override
    public final void onFling(MotionEvent p1, MotionEvent p2) {
        // Any fling advances to the next card, and the flag makes the analytics event record
        // SwipeLeft.
        this.swipeNavigation = true;
        showNextCard();
    }

    @Override
    public final void onScroll(MotionEvent p1, MotionEvent p2) {
        // A scroll gesture goes back one card, and the flag makes the analytics event record
        // SwipeRight.
        this.swipeNavigation = true;
        showPreviousCard();
    }

    @Override
    public final void onPageLoaded() {}

    /**
     * i gives the direction in screen widths. With a 1080-pixel screen, i = -1 animates
     * translationX to -1080, and i = 1 animates it to 1080. The duration comes from
     * R.integer.flip_speed, and AnimatorCallback is attached as the animation listener.
     */
    public final void animateSlide(int i) {
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat((ViewFlipper) this.binding.viewFlipper, "translationX", new float[]{(float)(i * this.screenWidth)});
        ofFloat.addListener(new AnimatorCallback(0, this));
        ofFloat.setDuration((long)getResources().getInteger(R.integer.flip_speed)).start();
    }
    
    /**
     * JavaScript must be enabled because both pages run scripts that call the "Android" bridge.
     * UTF-8 matches the encoding passed to loadDataWithBaseURL.
     */
    public final void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        webView.setWebChromeClient(new WebChromeHandler(0, this));
        webView.setWebViewClient(new WebViewHandler(0, this));
    }

    /**
     * Static helper that loads the current card on a new background thread. It does nothing if
     * questions is null or currentIndex is out of range; for example, index 5 with 5 questions
     * loads nothing.
     */
    public static void fetchCurrentQuestion(FlashcardConceptActivity activity) {
        List list = activity.questions;
        if (list != null && activity.currentIndex >= 0 && activity.currentIndex < list.size()) {
            long problemQuestionId = ((ProblemProblemQuestion) activity.questions.get(activity.currentIndex)).getProblemQuestionId();
            new Thread(new ConceptLoadTask((ConceptListLoader) activity.repository, problemQuestionId)).start();
        }
    }

    /**
     * showingQuestion is toggled before the animation, so the flip button becomes visible only
     * while the answer side is showing.
     */
    public final void flipCard() {
        analyticsService.sendEvent(new AnalyticsEvent.Builder().setScreen(AnalyticsEvent.Screen.FlashcardConcept).setEvent(AnalyticsEvent.Event.Selected).setAction(AnalyticsEvent.Action.FlipCard).build());
        this.showingQuestion = !this.showingQuestion;
        ((SvgImageView) this.binding.flashcardFlip).setVisibility(this.showingQuestion ? View.INVISIBLE : View.VISIBLE);
        ViewFlipper viewFlipper = (ViewFlipper) this.binding.viewFlipper;
        // Portrait flips left-to-right; landscape switches to bottom-to-top.
        AnimationFactory.FlipDirection flipDirection = AnimationFactory.FlipDirection.LEFT_RIGHT;
        // In landscape the card flips vertically instead of horizontally.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            flipDirection = AnimationFactory.FlipDirection.BOTTOM_TOP;
        }
        AnimationFactory.flipTransition(viewFlipper, flipDirection, getResources().getInteger(R.integer.flip_speed));
    }

	public final void showNextCard() {
        // Advances only when a later card exists. With 3 questions and currentIndex 2, the check 2
        // < 2 fails and nothing happens.
        if (this.questions != null && this.currentIndex < this.questions.size() - 1) {
            // The event is built while swipeNavigation still holds its value, and the flag is
            // cleared right after.
            analyticsService.sendEvent(new AnalyticsEvent.Builder().setScreen(AnalyticsEvent.Screen.FlashcardConcept).setEvent(AnalyticsEvent.Event.Selected).setAction(swipeNavigation ? AnalyticsEvent.Action.SwipeLeft : AnalyticsEvent.Action.Button).addParameter(AnalyticsEvent.Key.Value, AnalyticsEvent.Action.NextQuestion.getDescription()).build());
            swipeNavigation = false;
            // Clears the per-card answer state so the new card renders unanswered.
            this.selectedAnswerId = -1;
            this.answerOrderMap = null;
            this.currentIndex++;
            // If the answer face is showing, the in and out animations are cleared so showPrevious
            // jumps straight back to child 0. This way the next card always arrives question side
            // up.
            if (!this.showingQuestion) {
                ((ViewFlipper) this.binding.viewFlipper).setInAnimation(null);
                ((ViewFlipper) this.binding.viewFlipper).setOutAnimation(null);
                ((ViewFlipper) this.binding.viewFlipper).showPrevious();
                this.showingQuestion = true;
                ((SvgImageView) this.binding.flashcardFlip).setVisibility(View.INVISIBLE);
            }
            // -1 slides the flipper one screen width to the left for the next card.
            animateSlide(-1);
        }
    }
    
    public final void showPreviousCard() {
        // Only the lower bound is checked: at index 0 nothing happens and no event is logged.
        if (this.currentIndex > 0) {
            analyticsService.sendEvent(new AnalyticsEvent.Builder().setScreen(AnalyticsEvent.Screen.FlashcardConcept).setEvent(AnalyticsEvent.Event.Selected).setAction(swipeNavigation ? AnalyticsEvent.Action.SwipeRight : AnalyticsEvent.Action.Button).addParameter(AnalyticsEvent.Key.Value, AnalyticsEvent.Action.PreviousQuestion.getDescription()).build());
            swipeNavigation = false;
            selectedAnswerId = -1;
            answerOrderMap = null;
            currentIndex--;
            if (!showingQuestion) {
                ((ViewFlipper) binding.viewFlipper).setInAnimation(null);
                ((ViewFlipper) binding.viewFlipper).setOutAnimation(null);
                ((ViewFlipper) binding.viewFlipper).showPrevious();
                showingQuestion = true;
                ((SvgImageView) binding.flashcardFlip).setVisibility(View.INVISIBLE);
            }
            // 1 slides the flipper one screen width to the right for the previous card.
            animateSlide(1);
        }
    }
    
    /**
     * Builds and loads both faces from the card at currentIndex. It also sets the visibility of
     * the navigation and flip buttons and the "card x of y" subtitle.
     */
    public final void renderCard() {
        Timber.d("selectedAnswerProblemQuestionAnswerId: %d", this.selectedAnswerId);
        if (this.questions != null && this.questions.get(this.currentIndex) != null) {
            ProblemQuestion problemQuestion = ((ProblemProblemQuestion) this.questions.get(this.currentIndex)).getProblemQuestion();
            if (problemQuestion == null) {
                return;
            }
            long j = this.selectedAnswerId;
            // The first answer that passes the filter is treated as the user's answer. If none
            // passes, problemQuestionAnswer stays null and both pages are built without a user
            // answer.
            List answers = ListUtil.filter(problemQuestion.getProblemQuestionAnswers(), new AnswerIdFilter(j, 2));
            
            ProblemQuestionAnswer problemQuestionAnswer = null;
            if (answers.size() > 0) {
                problemQuestionAnswer = (ProblemQuestionAnswer) answers.get(0);
            }
            
            // The question page comes from BaseScreen, with a doctype prefixed, and is loaded
            // against the same base URL as the answer page.
            String questionDocument = BaseScreen.buildQuestionDocument(this, problemQuestion, problemQuestionAnswer);
            ((WebView) this.binding.questionWebView).loadDataWithBaseURL(WebViewUtil.getMixedContentFriendlyBaseUrl(VolleyApi.getLegacyUrl()), Intrinsics.stringPlus("<!DOCTYPE html>", questionDocument), "text/html", "utf-8", null);
            
            // Clicking the answer page notifies the app; the page scrolls to the explanation once loaded
            String buildElement = HtmlBuilder.buildElement("head", BaseScreen.buildHeadContent(this, "<script type=\"text/javascript\">\n  function scrollTo(hash) {\n    location.hash = \"#\" + hash;\n  }\n  document.addEventListener('DOMContentLoaded', function() {\n    var bodyElem = document.getElementsByTagName(\"body\")[0];\n    if (bodyElem) {\n      bodyElem.addEventListener('click', function(event) {\n        Android.bodyClicked();\n        event.preventDefault();\n      });\n    }\n    scrollTo(\"explanation-anchor\");\n  });\t\n</script>\n"));
            // The answer page body holds the stylesheet, a question box, and an explanation box
            // that starts at the anchor the head script scrolls to.
            StringBuilder sb = new StringBuilder();
            sb.append(String.format("<style type=\"text/css\">%s</style>", BaseScreen.buildStylesheet(this)));
            sb.append("<div class=\"example\"><div class=\"box question\">");
            
            String preQuestionText = problemQuestion.getPreQuestionText();
            String question = problemQuestion.getQuestion(); 
            String postQuestionText = problemQuestion.getPostQuestionText();
            
            // Null pre- and post-question text become empty strings, because
            // StringBuilder.append(String) writes "null" for a null reference.
            String[] strArr = new String[]{preQuestionText == null ? "" : preQuestionText, question, postQuestionText == null ? "" : postQuestionText};
            sb.append(strArr[0]);
            sb.append(strArr[1]);
            sb.append(strArr[2]);
            
            sb.append("</div><div class=\"box explanation\"><a name=\"explanation-anchor\" />");
            
            // The answer rows are added only when a correct answer can be found; the explanation
            // row is always added.
            ProblemQuestionAnswer correctAnswer = CorrectAnswerFinder.find(problemQuestion);
            if (correctAnswer != null) {
                String q = ImageTagUtil.imageTag(this, "results_correct.png", "class=\"correct\"");
                String q2 = ImageTagUtil.imageTag(this, "results_incorrect.png", "class=\"correct\"");
                // "Your Answer" appears only when an answer was chosen and differs from the
                // correct one. For example, a chosen id of 12 with correct id 15 shows both rows,
                // while a chosen id of 15 shows only "Correct Answer".
                if (!(problemQuestionAnswer == null || problemQuestionAnswer.getProblemQuestionAnswerId() == correctAnswer.getProblemQuestionAnswerId())) {
                    sb.append(String.format("<div>%s<strong>Your Answer:</strong> %s</div>", q2, problemQuestionAnswer.getAnswer()));
                }
                sb.append(String.format("<div>%s<strong>Correct Answer:</strong> %s</div>", q, correctAnswer.getAnswer()));
            }
            
            sb.append(String.format("<div><strong>Explanation:</strong> %s</div>", problemQuestion.getExplanation()));
            sb.append("</div></div><br/>");
            
            // The head element and this body are concatenated inside one html element to form the
            // full answer page.
            String buildElement2 = HtmlBuilder.buildElement("body", sb.toString());
            StringBuilder sb2 = new StringBuilder();
            
            HtmlBuilder.addElement(sb2, "html", buildElement + buildElement2);
            
            ((WebView) this.binding.answerWebView).loadDataWithBaseURL(WebViewUtil.getMixedContentFriendlyBaseUrl(VolleyApi.getLegacyUrl()), "<!DOCTYPE html>" + sb2.toString(), "text/html", "utf-8", null);
            
            ((SvgImageView) binding.prevQuestion).setVisibility((this.currentIndex == 0) ? View.INVISIBLE : View.VISIBLE);
            ((SvgImageView) binding.nextQuestion).setVisibility((this.currentIndex == this.questions.size() - 1) ? View.INVISIBLE : View.VISIBLE);
            ((SvgImageView) binding.flashcardFlip).setVisibility(!this.showingQuestion ? View.VISIBLE : View.INVISIBLE);
            // The position is shown 1-based: currentIndex 0 of 10 questions passes "1" and "10" to
            // flash_card_of_card.
            setSubtitle(getString(R.string.flash_card_of_card, new Object[]{Integer.toString(this.currentIndex + 1), Integer.toString(this.questions.size())}));
        }
   	}

	/**
	 * Android runs JavascriptInterface calls on a background thread, so the selection is posted to
	 * the UI thread before it touches any views.
	 */
	@Override
    public final void onAnswerSelectedJs(int i) {
        runOnUiThread(new AnswerSelectedRunnable(i, this, 0));
    }
}
