/*
 * Shows the rate-us dialog and handles the events around it. It subscribes to the default EventBus
 * on construction, and its handlers run on the main thread. A score event is posted to the API, a
 * close event finishes the given activity, and a dismiss event stores that the current user
 * dismissed the prompt before finishing. showRateDialog needs the activity field set first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.api.VtApi;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.ui.activity.VTActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import timber.log.Timber;
import org.greenrobot.eventbus.EventBus;

public final class RateUsService implements ConceptStore, DialogListener, RateUsCallback {

    public final VtApi api;
    public final SubjectRepository prefs;
    public final CourseRepository userSession;
    public final Context context;
    /**
     * Cleared by dismissDialog, which finishes the activity only while this is true.
     */
    public boolean dialogShown = false;
    /**
     * Set by callers before showRateDialog; the dialog is shown in its fragment manager and tagged
     * with its current screen.
     */
    public VTActivity activity;

    public RateUsDialog dialog;

    public RateUsService(Context context, VtApi api, EventBus eventBus,
                         CourseRepository userSession, SubjectRepository prefs) {
        this.prefs = prefs;
        this.context = context;
        this.api = api;
        this.userSession = userSession;
        EventBus.getDefault().register(this);
    }

    public static void logInfo(String message) {
        Timber.i("RateUsService - %s", message);
    }

    /**
     * Dismisses any dialog, then finishes the activity once: the flag is cleared before finish, so
     * a second call only dismisses.
     */
    public final void dismissDialog() {
        RateUsDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        if (this.dialogShown) {
            Activity activity = this.activity;
            if (activity != null) {
                this.dialogShown = false;
                activity.finish();
            }
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(NetPromoterScoreEvent event) {
        this.api.postUsersMeNetPromoterScore(event.score, new NpsSuccessListener(2, this, event), new NpsErrorListener(event));
    }

    public final long getUserId2() {
        CourseRepository userSession = this.userSession;
        // Returns -1 when no user is signed in, so a dismissal is then stored under -1.
        return ((UserSessionManager) userSession).getUser() != null
                ? ((UserSessionManager) userSession).getUser().getUserId() : -1L;
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(CloseRateUsEvent event) {
        event.activity.finish();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(RateUsDismissEvent event) {
        long userId = this.getUserId2();
        this.prefs.setRateUsDismissed(userId, true);
        event.activity.finish();
    }

    public final boolean showRateDialog() {
        FragmentActivity activity = this.activity;
        if (activity != null) {
            Context context = this.context;
            if (context != null) {
                // The tag check keeps a second dialog from stacking on a visible one; true is
                // still returned in that case.
                if (activity.getSupportFragmentManager().findFragmentByTag("rateUsDialogFragmentTag") == null) {
                    AnalyticsEvent.Screen screen = this.activity.currentScreen;
                    // The app name is formatted into the title string.
                    String title = context.getString(R.string.title_rate_us, context.getString(com.obvono.common.R.string.app_name));
                    String message = context.getString(R.string.message_rate_us);
                    String rateNow = context.getString(R.string.rate_us_rate_it_now);
                    String remindLater = context.getString(R.string.rate_us_remind_me_later);
                    String noThanks = context.getString(R.string.rate_us_no_thanks);
                    RateUsDialog rateUsDialog = new RateUsDialog();
                    rateUsDialog.screen = screen;
                    rateUsDialog.title = title;
                    rateUsDialog.message = message;
                    rateUsDialog.rateNowText = rateNow;
                    rateUsDialog.remindLaterText = remindLater;
                    rateUsDialog.noThanksText = noThanks;
                    rateUsDialog.callback = this;
                    this.dialog = rateUsDialog;
                    // Not cancelable, so back presses and outside taps do not close it.
                    rateUsDialog.setCancelable(false);
                    this.dialog.show(this.activity.getSupportFragmentManager(), "rateUsDialogFragmentTag");
                }

                return true;
            }
        }

        // Reached only when activity or context is null.
        Timber.w("Activity or context was null in rate us service", new Object[0]);
        return false;
    }
}
