/*
 * Holds view references for one of four screens with a RelativeLayout root, and the constructor
 * overload used decides which fields are filled. Fields that belong to the other screens stay
 * null. The kind argument and several of the views passed in are not stored, so callers can read
 * back only the root and the fields their overload sets.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obvono.common.ui.view.SvgImageView;

/**
 * The view bindings of four layouts with a RelativeLayout root, by kind: 8 activity_create_account,
 * 9 activity_learn_concept, 10 activity_tutor_list, 11 fragment_flashcard_maker. Each form keeps the views
 * its screen reads.
 */
public final class TutorListBinding {
    private final RelativeLayout root;

    /**
     * Set only by the create-account overload, to its create and not-now buttons.
     */
    public View firstChild;
    public View secondChild;

    /**
     * Set only by the learn-concept overload; the fields are typed as View, so callers cast back
     * to SvgImageView or WebView.
     */
    public View nextQuestion;
    public View prevQuestion;
    public View questionWebView;

    /**
     * Set only by the flashcard-maker overload.
     */
    public View emptyLayout;
    public View emptyMessage;
    public View fabAddStack;
    public View gridView;

    /** activity_create_account: the create-account and not-now buttons. */
    public TutorListBinding(RelativeLayout root, Button createAccount, Button notNow, TextView labelCreateFree,
                            SvgImageView logoImage, int kind) {
        this.root = root;
        this.firstChild = createAccount;
        this.secondChild = notNow;
    }

    /** activity_learn_concept. */
    public TutorListBinding(RelativeLayout root, SvgImageView nextQuestion, SvgImageView prevQuestion,
                            WebView questionWebView, RelativeLayout zoneButtons, int kind) {
        this.root = root;
        this.nextQuestion = nextQuestion;
        this.prevQuestion = prevQuestion;
        this.questionWebView = questionWebView;
    }

    /** activity_tutor_list (the detail pane and select-tutor text exist only in the wide layout). */
    public TutorListBinding(RelativeLayout root, CallTutoringZoneBinding callTutoringZone, FrameLayout detailFragment,
                            FrameLayout fragment, TextView selectTutor, int kind) {
        // Only the root is kept, and every other field stays null for this screen.
        this.root = root;
    }

    /** fragment_flashcard_maker. */
    public TutorListBinding(RelativeLayout root, LinearLayout emptyLayout, TextView emptyMessage,
                            FloatingActionButton fabAddStack, GridView gridView, int kind) {
        this.root = root;
        this.emptyLayout = emptyLayout;
        this.emptyMessage = emptyMessage;
        this.fabAddStack = fabAddStack;
        this.gridView = gridView;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
