/*
 * Handles a click in a confirm dialog shown by a drawer activity. The action is chosen by the
 * `which` value fixed at construction, not by the button index the dialog passes in. With 0 it
 * shows a progress indicator for erasing user content and starts a background thread. That thread
 * runs a task built from the session manager, the current user's id and three table adapters (0, 7
 * and 6). Any other value sends a cancelled content-reset event to analytics.
 */
package unnamed;

import android.content.DialogInterface;

import com.obvono.common.CommonUser;
import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.ui.activity.DrawerActivity;
import com.obvono.learningtools.ui.activity.VTActivity;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int which;
    public final DrawerActivity activity;

    public ConfirmDialogListener(DrawerActivity activity, int n) {
        this.which = n;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int n = this.which;
        VTActivity dwp = this.activity;
        switch (n) {
            case 0:
                boolean autobindThis = DrawerActivity.firstLaunch;
                dwp.showIndeterminateProgress(R.string.progress_erase_user_content);
                CourseRepository userRepository = dwp.userRepository;
                long userId = CommonUser.getUser().getUserId();
                // The cast assumes the activity's repository is a UserSessionManager; any other
                // implementation throws ClassCastException here, before the progress is cleared.
                UserSessionManager userSessionManager = (UserSessionManager) userRepository;
                Thread thread = new Thread(new HelloDelayReceiver(
                        userSessionManager,
                        userId,
                        new EntityTableAdapter(0),
                        new EntityTableAdapter(7),
                        new EntityTableAdapter(6)
                ));
                // The thread is started and not kept, so the click returns at once while the work
                // continues.
                thread.start();
                return;
            default:
                boolean wasFirstLaunch = DrawerActivity.firstLaunch;
                dwp.analyticsService.sendEvent(new AnalyticsEvent.Builder().setScreen(AnalyticsEvent.Screen.Profile).setEvent(AnalyticsEvent.Event.ResetContent).setResult(AnalyticsEvent.Result.Cancelled).build());
        }
    }
}
