/*
 * Shows the question-of-the-day notification as soon as the view is clicked. Its intent opens
 * MainActivity by class name with targetName "QuestionDay". The notification service comes from
 * the app component through ComponentHolder, and the title and prompt come from string resources.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.gmat.R;

/**
 * The debug screen's "show the Question of the Day notification": shows it now, opening the
 * question of the day through the start screen as the daily reminder does.
 */
public final class QotdTriggerClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        LearningToolsApplication app = LearningToolsApplication.getInstance();
        // SINGLE_TOP with CLEAR_TOP reuses a running MainActivity and removes the activities above
        // it instead of stacking a new one.
        Intent intent = new Intent().setClassName(app, "com.obvono.learningtools.ui.activity.MainActivity")
                .putExtra("targetName", "QuestionDay")
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ComponentHolder.getInstance().getComponent().notificationsServiceProvider.get()
                .showNotification(app.getString(R.string.title_qotd), app.getString(R.string.dialog_qotd_prompt), intent, false);
    }
}
