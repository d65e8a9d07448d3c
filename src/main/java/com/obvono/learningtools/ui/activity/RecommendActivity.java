/*
 * Shows a recommend-rating screen with ten score buttons plus not-now and never buttons. onCreate
 * requires fourteen child views, binds them, gives each of the twelve buttons its own
 * ButtonClickListener, takes the event bus from the application component, and builds a styled
 * label. onScoreButtonClicked reads the score from a clicked button's text, logs it, and posts a
 * NetPromoterScoreEvent on the bus. Back posts a CloseRateUsEvent instead of closing the activity
 * itself. Back and the home button are both logged as cancellations, tagged with which one was
 * used.
 */
package com.obvono.learningtools.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.util.StringUtil;
import com.obvono.learningtools.gmat.R;

import unnamed.SubjectRepository;
import unnamed.ConceptStore;
import unnamed.AppComponent;
import unnamed.AnalyticsTracker;
import unnamed.RecommendBinding;
import unnamed.ComponentHolder;
import unnamed.ActivityModule;
import unnamed.ButtonClickListener;
import unnamed.CloseRateUsEvent;
import unnamed.ViewFinder;
import unnamed.NetPromoterScoreEvent;
import unnamed.CourseRepository;
import androidx.core.content.ContextCompat;
import unnamed.ViewComponent;
import timber.log.Timber;
import org.greenrobot.eventbus.EventBus;

public class RecommendActivity extends VTActivity {

    public static final int DEFAULT_ZERO = 0;
    public RecommendBinding binding;
    /**
     * Set in onCreate. Score clicks and back presses both post to it, so they depend on onCreate
     * having completed.
     */
    public EventBus eventBus;

    /**
     * Static, and takes the activity explicitly. The view must be a TextView whose text parses as
     * an integer: text "7" gives score 7, and any non-numeric text makes parseInt throw
     * NumberFormatException. The score is logged as the event value and then posted on the bus
     * together with the activity.
     */
    public static void onScoreButtonClicked(RecommendActivity activity, final View view) {
        final int score = Integer.parseInt(((TextView) view).getText().toString());
        activity.analyticsService.sendEvent(new AnalyticsEvent.Builder()
                .setScreen(AnalyticsEvent.Screen.Recommend)
                .setEvent(AnalyticsEvent.Event.Selected)
                .setResult(AnalyticsEvent.Result.Success)
                .addParameter(AnalyticsEvent.Key.Value, score)
                .build());
        Timber.d("about to post RecommendScoreChosenEvent", new Object[0]);
        activity.eventBus.post(new NetPromoterScoreEvent(activity, score));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown for this screen.
        return false;
    }

    @Override
    public final void onBackPressed() {
        AnalyticsTracker.track(new AnalyticsEvent.Builder()
            .setScreen(AnalyticsEvent.Screen.Recommend)
                .setEvent(AnalyticsEvent.Event.Selected)
                .setResult(AnalyticsEvent.Result.Cancelled),
                AnalyticsEvent.Key.Value, "Back Button", this.analyticsService);
        this.eventBus.post(new CloseRateUsEvent(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.setCurrentScreen(AnalyticsEvent.Screen.Recommend);
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent. missingId tracks the id being checked, so the
        // exception names the first missing view. button_zone only has to exist and is not kept in
        // the binding.
        View view = this.getLayoutInflater().inflate(R.layout.activity_recommend, null, false);
        // Id of the view currently looked up, reported if it is missing
        int missingId = R.id.button_1;
        Button button1 = (Button) ViewFinder.findChildViewById(view, R.id.button_1);
        if (button1 != null) {
            missingId = R.id.button_10;
            Button button10 = (Button) ViewFinder.findChildViewById(view, R.id.button_10);
            if (button10 != null) {
                missingId = R.id.button_2;
                Button button2 = (Button) ViewFinder.findChildViewById(view, R.id.button_2);
                if (button2 != null) {
                    missingId = R.id.button_3;
                    Button button3 = (Button) ViewFinder.findChildViewById(view, R.id.button_3);
                    if (button3 != null) {
                        missingId = R.id.button_4;
                        Button button4 = (Button) ViewFinder.findChildViewById(view, R.id.button_4);
                        if (button4 != null) {
                            missingId = R.id.button_5;
                            Button button5 = (Button) ViewFinder.findChildViewById(view, R.id.button_5);
                            if (button5 != null) {
                                missingId = R.id.button_6;
                                Button button6 = (Button) ViewFinder.findChildViewById(view, R.id.button_6);
                                if (button6 != null) {
                                    missingId = R.id.button_7;
                                    Button button7 = (Button) ViewFinder.findChildViewById(view, R.id.button_7);
                                    if (button7 != null) {
                                        missingId = R.id.button_8;
                                        Button button8 = (Button) ViewFinder.findChildViewById(view, R.id.button_8);
                                        if (button8 != null) {
                                            missingId = R.id.button_9;
                                            Button button9 = (Button) ViewFinder.findChildViewById(view, R.id.button_9);
                                            if (button9 != null) {
                                                missingId = R.id.button_never;
                                                Button buttonNever = (Button) ViewFinder.findChildViewById(view, R.id.button_never);
                                                if (buttonNever != null) {
                                                    missingId = R.id.button_not_now;
                                                    Button buttonNotNow = (Button) ViewFinder.findChildViewById(view, R.id.button_not_now);
                                                    if (buttonNotNow != null) {
                                                        missingId = R.id.button_zone;
                                                        if (ViewFinder.findChildViewById(view, R.id.button_zone) != null) {
                                                            missingId = R.id.label_recommend;
                                                            TextView labelRecommend = (TextView) ViewFinder.findChildViewById(view, R.id.label_recommend);
                                                            if (labelRecommend != null) {
                                                                RelativeLayout root = (RelativeLayout) view;
                                                                this.binding = new RecommendBinding(root, button1, button10, button2, button3,
                                                                        button4, button5, button6, button7, button8,
                                                                        button9, buttonNever, buttonNotNow, labelRecommend);
                                                                this.setContentView(root);
                                                                // Each button gets its own ButtonClickListener, and
                                                                // the integer passed is what tells them apart. The
                                                                // integers do not follow button order: buttonNotNow
                                                                // uses 0, buttonNever 3, button1 4, and button9 and
                                                                // button10 use 1 and 2.
                                                                this.binding.buttonNotNow.setOnClickListener(new ButtonClickListener(this, 0));
                                                                this.binding.buttonNever.setOnClickListener(new ButtonClickListener(this, 3));
                                                                this.binding.button1.setOnClickListener(new ButtonClickListener(this, 4));
                                                                this.binding.button2.setOnClickListener(new ButtonClickListener(this, 5));
                                                                this.binding.button3.setOnClickListener(new ButtonClickListener(this, 6));
                                                                this.binding.button4.setOnClickListener(new ButtonClickListener(this, 7));
                                                                this.binding.button5.setOnClickListener(new ButtonClickListener(this, 8));
                                                                this.binding.button6.setOnClickListener(new ButtonClickListener(this, 9));
                                                                this.binding.button7.setOnClickListener(new ButtonClickListener(this, 10));
                                                                this.binding.button8.setOnClickListener(new ButtonClickListener(this, 11));
                                                                this.binding.button9.setOnClickListener(new ButtonClickListener(this, 1));
                                                                this.binding.button10.setOnClickListener(new ButtonClickListener(this, 2));
                                                                // The component's providers fill the base-class
                                                                // fields and eventBus. eventBus has to be set before
                                                                // any click or back press can post.
                                                                final AppComponent component = (AppComponent) ComponentHolder.getInstance().getComponent().appComponent;
                                                                new ViewComponent(component, new ActivityModule(29, this));
                                                                this.appPreferences = component.subjectRepositoryProvider.get();
                                                                this.userRepository = component.courseRepositoryProvider.get();
                                                                this.ratingPromptHelper = component.conceptStoreProvider.get();
                                                                final ConceptStore conceptStore = component.conceptStoreProvider.get();
                                                                this.eventBus = component.activityRegistryProvider.get();
                                                                // The placeholders %1$s and %2$s in the format are
                                                                // replaced by two literal strings, each in bold
                                                                // italic and the nav bar tint colour, so only those
                                                                // words are styled.
                                                                final String format = this.getString(R.string.format_label_likely_recommend);
                                                                final String recommend = this.getString(R.string.label_literal_recommend);
                                                                final CharacterStyle[] recommendStyles = new CharacterStyle[]{new StyleSpan(Typeface.BOLD_ITALIC),
                                                                        new ForegroundColorSpan(ContextCompat.getColor(this, R.color.NavBarTint))};
                                                                final String obvoNo = this.getString(R.string.label_literal_varsity_tutors);
                                                                final CharacterStyle[] obvoNoStyles = new CharacterStyle[]{new StyleSpan(Typeface.BOLD_ITALIC),
                                                                        new ForegroundColorSpan(ContextCompat.getColor(this, R.color.NavBarTint))};
                                                                final CharSequence returnRecommendText = StringUtil.getStyledString(format,
                                                                        new StringUtil.StyleReplacement[]{
                                                                                new StringUtil.StyleReplacement("%1$s", recommend, recommendStyles),
                                                                                new StringUtil.StyleReplacement("%2$s", obvoNo, obvoNoStyles)});
                                                                this.binding.labelRecommend.setText(returnRecommendText);
                                                                // The up arrow is shown only when an action bar
                                                                // exists.
                                                                if (this.getSupportActionBar() != null) {
                                                                    this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                                    this.getSupportActionBar().show();
                                                                }
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. getResourceName turns missingId into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home is logged as a cancellation tagged "Home Button" and then handled by the base
        // class. Unlike back, it posts no CloseRateUsEvent.
        if (item.getItemId() == android.R.id.home) {
            AnalyticsTracker.track(new AnalyticsEvent.Builder()
                .setScreen(AnalyticsEvent.Screen.Recommend)
                    .setEvent(AnalyticsEvent.Event.Selected)
                    .setResult(AnalyticsEvent.Result.Cancelled),
                    AnalyticsEvent.Key.Value, "Home Button", this.analyticsService);
        }
        return super.onOptionsItemSelected(item);
    }
}
