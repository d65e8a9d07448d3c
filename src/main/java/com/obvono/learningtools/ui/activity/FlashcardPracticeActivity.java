/*
 * loadCards reads the stack's questions and answers from the local database on the io scheduler
 * and passes the list to a PracticeLoadListener, and onCardsLoaded then settles the viewing order
 * and draws the first card. cards stays in stack order, order is a permutation of its indices, and
 * currentIndex is a position in order, so shuffling and restoring rearrange only order. Moving,
 * flipping and menu actions change that state and redraw through showCard, with speakCard
 * following when reading aloud is on. Position, order, the shuffle flag and the read-aloud choice
 * survive recreation through the saved state.
 */
package com.obvono.learningtools.ui.activity;

import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.data.ProblemProblemQuestion;
import com.obvono.common.data.ProblemQuestion;
import com.obvono.common.data.ProblemQuestionAnswer;
import com.obvono.common.ui.view.SvgImageView;
import com.obvono.common.util.AnimationFactory;
import com.obvono.common.util.ShakeDetector;
import com.obvono.learningtools.gmat.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import rx.Single;
import rx.schedulers.Schedulers;
import unnamed.AnimatorCallback;
import unnamed.CallbackDispatcher;
import unnamed.ColumnNames;
import unnamed.ComponentHolder;
import unnamed.EntityTableAdapter;
import unnamed.LocalDatabase;
import unnamed.PracticeLoadListener;

/**
 * Practice mode of a flashcard stack: the cards one at a time, front then back (tap or the flip
 * button), previous and next by buttons and swipes. The front is read aloud with TextToSpeech, and
 * shaking the device shuffles the cards (ShakeDetector on the accelerometer).
 */
public class FlashcardPracticeActivity extends SwipeActivity implements TextToSpeech.OnInitListener {
    /**
     * Position in order at which a stack starts, and the fallback when a saved position no longer
     * fits.
     */
    public static final int DEFAULT_CARD_INDEX = 0;

    /** The views of the practice layout. */
    public static final class PracticeViews {
        public ViewFlipper flipper;
        public TextView questionView;
        public TextView answerView;
        public SvgImageView prevButton;
        public SvgImageView nextButton;
        public SvgImageView flipButton;
    }

    public final PracticeViews views = new PracticeViews();
    /**
     * Id of the stack whose cards are loaded, taken from the problemId extra; -1 when the extra is
     * missing.
     */
    public long problemId = -1;
    /** The stack's questions in stack order; order holds the indices in the order shown. */
    public List<ProblemQuestion> cards = new ArrayList<>();
    public final List<Integer> order = new ArrayList<>();
    /**
     * A position within order, not an index into cards; the card shown is
     * cards.get(order.get(currentIndex)).
     */
    public int currentIndex = DEFAULT_CARD_INDEX;
    /**
     * Which side of the card is up; flips toggle it and showCard resets it to the front.
     */
    public boolean showingQuestion = true;
    public boolean shuffled = false;
    /**
     * Set by the swipe handlers so the next move event is logged as a swipe instead of a button;
     * sendMoveEvent clears it.
     */
    public boolean swipeNavigation = false;

    public TextToSpeech textToSpeech;
    /** True while reading aloud is on and the speech engine is ready. */
    public boolean speechEnabled = false;
    /**
     * The read-aloud menu choice, kept across recreation; reading happens only when it and
     * speechReady are both true.
     */
    public boolean speechWanted = true;
    /** True once the speech engine reported that it is ready. */
    public boolean speechReady = false;

    public SensorManager sensorManager;
    public Sensor accelerometer;
    public ShakeDetector shakeDetector;
    /**
     * Full display width in pixels, the distance animateSlide moves a card off screen.
     */
    public int screenWidth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setCurrentScreen(AnalyticsEvent.Screen.FlashcardPractice);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashcard_practice);
        views.flipper = findViewById(R.id.view_flipper);
        views.questionView = findViewById(R.id.practice_question);
        views.answerView = findViewById(R.id.practice_answer);
        views.prevButton = findViewById(R.id.prev_question);
        views.nextButton = findViewById(R.id.next_question);
        views.flipButton = findViewById(R.id.flashcard_flip);

        setupActionBar(null, null);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            String problemName = getIntent().getStringExtra("problemName");
            setActionBarTitle(problemName != null ? problemName : getString(R.string.title_activity_stack));
        }
        problemId = getIntent().getLongExtra("problemId", -1L);
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        View.OnClickListener flip = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flipCard();
            }
        };
        views.flipper.setOnClickListener(flip);
        views.flipButton.setOnClickListener(flip);
        views.prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPreviousCard();
            }
        });
        views.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNextCard();
            }
        });

        textToSpeech = new TextToSpeech(this, this);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Null when the device has no sensor service or no accelerometer; onResume then skips
        // registering the shake detector.
        accelerometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        shakeDetector = new ShakeDetector();
        shakeDetector.setOnShakeListener(new CallbackDispatcher(0, this));

        // Saved state is read before loadCards so onCardsLoaded can keep the saved order and
        // position once the cards arrive.
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt("currentCard", DEFAULT_CARD_INDEX);
            shuffled = savedInstanceState.getBoolean("shuffled");
            speechWanted = savedInstanceState.getBoolean("speechWanted", true);
            ArrayList<Integer> savedOrder = savedInstanceState.getIntegerArrayList("cardOrder");
            if (savedOrder != null) {
                order.addAll(savedOrder);
            }
        }
        loadCards();
    }

    /** Reads the stack's cards from the local database off the UI thread. */
    public final void loadCards() {
        showIndeterminateProgress(R.string.progress_loading_flashcards);
        final LocalDatabase store = ComponentHolder.getInstance().getComponent().storeProvider.get();
        final String[] args = {String.valueOf(problemId)};
        Single.fromCallable(new Callable<List>() {
            @Override
            public List call() {
                List<ProblemQuestion> questions = new ArrayList<>();
                // Link rows for this stack, sorted by display order, decide the card order; each
                // link's question is then fetched by id.
                ArrayList links = store.query(new EntityTableAdapter(1), false,
                        ColumnNames.PROBLEM_PROBLEM_QUESTION_PROBLEM_ID + "=?", args, null, null,
                        ColumnNames.PROBLEM_PROBLEM_QUESTION_DISPLAY_ORDER + " ASC", null);
                for (Object link : links) {
                    long questionId = ((ProblemProblemQuestion) link).getProblemQuestionId();
                    ProblemQuestion question = (ProblemQuestion) store.findById(new EntityTableAdapter(3), questionId);
                    // A link whose question row is missing is skipped, so there can be fewer cards
                    // than links.
                    if (question != null) {
                        // Answers are attached per question with their own query; showCard later
                        // displays only the first.
                        question.setProblemQuestionAnswers(store.query(new EntityTableAdapter(2), false,
                                ColumnNames.PROBLEM_QUESTION_ANSWER_PROBLEM_QUESTION_ID + "=?",
                                new String[]{String.valueOf(questionId)}, null, null, null, null));
                        questions.add(question);
                    }
                }
                return questions;
            }
        }).subscribeOn(Schedulers.io()).subscribe(new PracticeLoadListener(this));
    }

    /** The loaded cards; a saved order is kept when it still fits. */
    public final void onCardsLoaded(List loaded) {
        hideProgress();
        cards = new ArrayList<>(loaded);
        // A restored order is kept only if it has as many entries as there are cards; otherwise it
        // becomes the identity. Example: a saved order [2, 0, 1] survives a reload of 3 cards, but
        // if the stack now has 4 cards order becomes [0, 1, 2, 3] and the position returns to 0.
        if (order.size() != cards.size()) {
            order.clear();
            for (int i = 0; i < cards.size(); i++) {
                order.add(i);
            }
            currentIndex = DEFAULT_CARD_INDEX;
        }
        // Guards a position past the end; with no cards it only resets to 0 and showCard takes its
        // empty branch.
        if (currentIndex >= cards.size()) {
            currentIndex = DEFAULT_CARD_INDEX;
        }
        showCard();
        speakCard();
    }

    /** Shows the current card, front up. */
    public final void showCard() {
        // Clearing the flipper animations first makes the return to the front face instant rather
        // than an animated flip.
        views.flipper.setInAnimation(null);
        views.flipper.setOutAnimation(null);
        views.flipper.setDisplayedChild(0);
        showingQuestion = true;
        // An empty stack shows a message and hides all navigation, so no code below indexes into
        // the empty lists.
        if (cards.isEmpty()) {
            views.questionView.setText(R.string.message_no_cards);
            views.answerView.setText("");
            views.prevButton.setVisibility(View.INVISIBLE);
            views.nextButton.setVisibility(View.INVISIBLE);
            views.flipButton.setVisibility(View.INVISIBLE);
            return;
        }
        ProblemQuestion question = cards.get(order.get(currentIndex));
        views.questionView.setText(Html.fromHtml(question.getQuestion() == null ? "" : question.getQuestion()));
        List<ProblemQuestionAnswer> answers = question.getProblemQuestionAnswers();
        // Only the first answer is shown; missing answers or null text give an empty back.
        String answer = answers == null || answers.isEmpty() ? "" : answers.get(0).getAnswer();
        views.answerView.setText(Html.fromHtml(answer == null ? "" : answer));
        views.prevButton.setVisibility(currentIndex == 0 ? View.INVISIBLE : View.VISIBLE);
        // Buttons hide at the ends of the order. The subtitle uses a 1-based position: at
        // currentIndex 2 of 5 cards it is formatted from "3" and "5".
        views.nextButton.setVisibility(currentIndex == cards.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        views.flipButton.setVisibility(View.VISIBLE);
        setSubtitle(getString(R.string.flash_card_of_card, Integer.toString(currentIndex + 1), Integer.toString(cards.size())));
    }

    /** Reads the front of the current card aloud when reading is on. */
    public final void speakCard() {
        if (speechEnabled && textToSpeech != null && !cards.isEmpty()) {
            // QUEUE_FLUSH drops whatever is still being spoken, so moving on interrupts the
            // previous card. The text read is the front as rendered from HTML, not the raw markup.
            textToSpeech.speak(views.questionView.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, "card");
        }
    }

    /** Puts the cards in a new random order and starts again from the first. */
    public final void shuffleCards() {
        // Only the index order is shuffled; cards stays in stack order, so restoreOrder can get it
        // back by sorting.
        Collections.shuffle(order);
        currentIndex = DEFAULT_CARD_INDEX;
        showCard();
        speakCard();
    }

    /** Puts the cards back in stack order. */
    public final void restoreOrder() {
        // order is a permutation of 0..n-1, so sorting it ascending gives exactly stack order. The
        // menu is rebuilt to hide the in-order item.
        Collections.sort(order);
        shuffled = false;
        currentIndex = DEFAULT_CARD_INDEX;
        invalidateOptionsMenu();
        showCard();
        speakCard();
    }

    public final void flipCard() {
        // With no cards there is nothing to flip, and no analytics event is sent.
        if (cards.isEmpty()) {
            return;
        }
        analyticsService.sendEvent(new AnalyticsEvent.Builder().setScreen(AnalyticsEvent.Screen.FlashcardPractice)
                .setEvent(AnalyticsEvent.Event.Selected).setAction(AnalyticsEvent.Action.FlipCard).build());
        showingQuestion = !showingQuestion;
        // Landscape flips bottom to top, portrait left to right, over the flip_speed duration.
        AnimationFactory.FlipDirection direction = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? AnimationFactory.FlipDirection.BOTTOM_TOP : AnimationFactory.FlipDirection.LEFT_RIGHT;
        AnimationFactory.flipTransition(views.flipper, direction, getResources().getInteger(R.integer.flip_speed));
    }

    public final void showNextCard() {
        // At the last position the move is ignored, with no event and no slide.
        if (currentIndex < cards.size() - 1) {
            sendMoveEvent(swipeNavigation ? AnalyticsEvent.Action.SwipeLeft : AnalyticsEvent.Action.Button, AnalyticsEvent.Action.NextQuestion);
            // The position changes before the slide starts, so the card drawn after the slide is
            // the new one; -1 slides to the left.
            currentIndex++;
            animateSlide(-1);
        }
    }

    public final void showPreviousCard() {
        // At the first position nothing happens; otherwise the card slides right (+1).
        if (currentIndex > 0) {
            sendMoveEvent(swipeNavigation ? AnalyticsEvent.Action.SwipeRight : AnalyticsEvent.Action.Button, AnalyticsEvent.Action.PreviousQuestion);
            currentIndex--;
            animateSlide(1);
        }
    }

    private void sendMoveEvent(AnalyticsEvent.Action action, AnalyticsEvent.Action move) {
        // The caller chose the action before this reset, so clearing the flag here only affects
        // later moves.
        swipeNavigation = false;
        analyticsService.sendEvent(new AnalyticsEvent.Builder().setScreen(AnalyticsEvent.Screen.FlashcardPractice)
                .setEvent(AnalyticsEvent.Event.Selected).setAction(action)
                .addParameter(AnalyticsEvent.Key.Value, move.getDescription()).build());
    }

    /** Slides the card off screen; AnimatorCallback kind 2 shows the new card and reads it. */
    public final void animateSlide(int direction) {
        // Moves the flipper horizontally by a full screen width: on a 1080-pixel screen, next (-1)
        // ends at translationX -1080 and previous (+1) at 1080.
        ObjectAnimator slide = ObjectAnimator.ofFloat(views.flipper, "translationX", direction * screenWidth);
        slide.addListener(new AnimatorCallback(2, this));
        slide.setDuration(getResources().getInteger(R.integer.flip_speed)).start();
    }

    @Override
    public void onFling(MotionEvent start, MotionEvent end) {
        // A fling moves forward and a scroll moves back, each marked as a swipe for analytics.
        swipeNavigation = true;
        showNextCard();
    }

    @Override
    public void onScroll(MotionEvent start, MotionEvent end) {
        swipeNavigation = true;
        showPreviousCard();
    }

    @Override
    public void onInit(int status) {
        // If the engine becomes ready after the cards are shown, the earlier speakCard did
        // nothing, so the current card is spoken here in the default locale.
        speechReady = status == TextToSpeech.SUCCESS;
        speechEnabled = speechWanted && speechReady;
        if (speechReady) {
            textToSpeech.setLanguage(Locale.getDefault());
            speakCard();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shake detector listens only while the screen is in the foreground; onPause
        // unregisters it.
        if (sensorManager != null && accelerometer != null) {
            sensorManager.registerListener(shakeDetector, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onPause() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(shakeDetector);
        }
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (textToSpeech != null) {
            // shutdown releases the speech engine; the null makes any later speakCard a no-op.
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        speechEnabled = false;
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys match those read in onCreate. The side shown is not saved, so a recreated card
        // opens front up.
        outState.putInt("currentCard", currentIndex);
        outState.putBoolean("shuffled", shuffled);
        outState.putBoolean("speechWanted", speechWanted);
        outState.putIntegerArrayList("cardOrder", new ArrayList<>(order));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_flashcard_practice, menu);
        menu.findItem(R.id.action_read_aloud).setChecked(speechWanted);
        // The in-order item appears only while the cards are shuffled.
        menu.findItem(R.id.action_in_order).setVisible(shuffled);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_read_aloud) {
            // Turning reading off stops speech at once; turning it on does not speak until a card
            // is next shown.
            speechWanted = !speechWanted;
            item.setChecked(speechWanted);
            speechEnabled = speechWanted && speechReady;
            if (!speechEnabled && textToSpeech != null) {
                textToSpeech.stop();
            }
            return true;
        }
        if (item.getItemId() == R.id.action_shuffle) {
            // The menu is rebuilt only when the flag first turns on; every selection reshuffles.
            if (!shuffled) {
                shuffled = true;
                invalidateOptionsMenu();
            }
            analyticsService.sendEvent(new AnalyticsEvent.Builder().setScreen(AnalyticsEvent.Screen.FlashcardPractice)
                    .setEvent(AnalyticsEvent.Event.Selected).setAction(AnalyticsEvent.Action.Shuffle)
                    .addParameter(AnalyticsEvent.Key.Value, "Menu").build());
            shuffleCards();
            return true;
        }
        if (item.getItemId() == R.id.action_in_order) {
            restoreOrder();
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
