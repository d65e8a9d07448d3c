/*
 * Turns a button click into the action of the screen that owns the button: it sets a result and
 * closes the account prompt, posts close or dismiss events on the default EventBus for the rate-us
 * screen, or moves between questions. Target and kind are fixed at construction, so one class
 * serves all three screens.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.obvono.learningtools.ui.activity.CreateAccountActivity;
import com.obvono.learningtools.ui.activity.LearnConceptActivity;
import com.obvono.learningtools.ui.activity.RecommendActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * The buttons of a screen; the screen's type and kind pick the action. CreateAccountActivity (the
 * prompt a guest gets past the usage limit): 0 "create account" returns RESULT_OK, so the drawer
 * screen that asked goes on to the account flow; 1 "not now" returns RESULT_CANCELED. Both close
 * the prompt. RecommendActivity: 0 "not now" closes it, 3 "never" stores the dismissal, the others
 * are the score buttons (the score is read from the button's label). LearnConceptActivity: 0 the
 * previous question, 1 the next.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ButtonClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Chosen by the target's runtime type; a target of none of the three types makes the click
        // do nothing.
        if (target instanceof CreateAccountActivity) {
            CreateAccountActivity activity = (CreateAccountActivity) target;
            // Any kind other than 0 cancels, so a new button kind here would count as "not now".
            activity.setResult(kind == 0 ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
            activity.finish();
        } else if (target instanceof RecommendActivity) {
            RecommendActivity activity = (RecommendActivity) target;
            if (kind == 0) {
                EventBus.getDefault().post(new CloseRateUsEvent(activity));
            } else if (kind == 3) {
                EventBus.getDefault().post(new RateUsDismissEvent(activity));
            } else {
                // Kinds 1, 2 and 4 upward all land here; view is passed on so the score can be
                // read from the clicked button.
                RecommendActivity.onScoreButtonClicked(activity, view);
            }
        } else if (target instanceof LearnConceptActivity) {
            // Any kind other than 0 moves forward.
            if (kind == 0) {
                ((LearnConceptActivity) target).showPreviousQuestion();
            } else {
                ((LearnConceptActivity) target).showNextQuestion();
            }
        }
    }
}
