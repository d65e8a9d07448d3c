/*
 * Holds two sets of views, each filled by one constructor. One set is the subject prompt of a list
 * screen; the other is the question and answer WebViews, arrow buttons and flipper of the
 * flashcard screen. The fields of the other set stay null, so code must read only the set its
 * layout filled.
 */
package unnamed;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.drawerlayout.widget.DrawerLayout;

import com.obvono.common.ui.view.SvgImageView;

/**
 * The view bindings of two activity layouts: a list screen with the drawer as root
 * (activity_diagnostic_list, activity_learn_concept_list) and activity_flashcard_concept.
 */
public final class ActivityBinding {
    /**
     * Set only by the list-screen constructor, and read through getRoot.
     */
    private DrawerLayout root;
    public Button selectSubjectButton;
    public LinearLayout noSubjectSelected;
    public TextView selectSubjectText;

    public WebView answerWebView;
    public SvgImageView flashcardFlip;
    public SvgImageView nextQuestion;
    public SvgImageView prevQuestion;
    public WebView questionWebView;
    public ViewFlipper viewFlipper;

    /** A list screen; the root is the drawer layout, passed twice. variant is accepted but not stored. */
    public ActivityBinding(DrawerLayout root, Button selectSubjectButton, RelativeLayout drawer, DrawerLayout drawerLayout,
                           FrameLayout fragment, HelpZoneBinding helpZone, LinearLayout noSubjectSelected,
                           TextView selectSubjectText, int variant) {
        // Only the root and the three views of the subject prompt are kept; the drawer, fragment
        // container and help zone arguments are not stored.
        this.root = root;
        this.selectSubjectButton = selectSubjectButton;
        this.noSubjectSelected = noSubjectSelected;
        this.selectSubjectText = selectSubjectText;
    }

    /** activity_flashcard_concept. */
    public ActivityBinding(RelativeLayout root, WebView answerWebView, SvgImageView flashcardFlip, SvgImageView nextQuestion,
                           SvgImageView prevQuestion, WebView questionWebView, ViewFlipper viewFlipper, RelativeLayout zoneButtons) {
        // The root and zoneButtons are not stored; only the views the flashcard screen works with
        // are kept.
        this.answerWebView = answerWebView;
        this.flashcardFlip = flashcardFlip;
        this.nextQuestion = nextQuestion;
        this.prevQuestion = prevQuestion;
        this.questionWebView = questionWebView;
        this.viewFlipper = viewFlipper;
    }

    public DrawerLayout getRoot() {
        return root;
    }
}
