/*
 * Exercises the recommend screen's score buttons and the rate dialog that follows a high score,
 * all within one app start. The debug screen is opened once, through the drawer's version label
 * and a long press in the About dialog. Each step then opens a new recommend activity from that
 * screen's button and checks three things: whether a net promoter score reached the server,
 * whether the screen finishes, and whether the per-user rateUsDismissed_ flag is stored. Each step
 * relies on the state the earlier ones left behind.
 */
package com.obvono.learningtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.host.AppHost;
import com.obvono.learningtools.host.PlayServicesHost;
import com.obvono.learningtools.ui.activity.RecommendActivity;
import com.obvono.learningtools.host.WithStandInServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.SubjectRepository;
import unnamed.UserSessionManager;

/** The recommend screen and the rate dialog, opened by the debug screen's button (About's device line). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesHost.class, instrumentedPackages = "com.google.android.gms.common")
public class RecommendTest extends WithStandInServer {
    /**
     * One start of the app (its event bus, WorkManager and user outlive a test's Application): the debug
     * screen stays open and each step opens the recommend screen again from its button.
     */
    @Test
    public void theRecommendScreenAndTheRateDialogFromTheDebugScreen() throws Exception {
        Activity debug = openDebugScreen();

        // The steps run in this order because dismissed() must stay false through the first four,
        // and only the no-thanks step sets it.
        notNowClosesTheScreenAndSendsNothing(openRecommend(debug));
        aLowScoreIsSentAndClosesTheScreenWithoutTheRateDialog(openRecommend(debug));
        aPromoterScoreReachesTheServerForThisUserAndTheRateDialogOpensTheStorePage(openRecommend(debug));
        remindMeLaterClosesTheScreenAndStoresNothing(openRecommend(debug));
        noThanksStoresTheDismissal(openRecommend(debug));

        // Clearing the rate-us state resets the flag, so the last step can show that never stores
        // it again.
        debug.findViewById(R.id.btn_clear_rate_us_state).performClick();
        idle();
        assertFalse(dismissed());
        neverStoresTheDismissalAndClosesTheScreen(openRecommend(debug));
    }

    private void notNowClosesTheScreenAndSendsNothing(Activity recommend) throws Exception {
        // Each step reads the server's score count before it clicks, because the list still holds
        // scores sent by earlier steps.
        int before = server.netPromoterScores().size();

        recommend.findViewById(R.id.button_not_now).performClick();
        idle();

        assertTrue(recommend.isFinishing());
        assertEquals(before, server.netPromoterScores().size());
        assertFalse(dismissed());
    }

    private void aLowScoreIsSentAndClosesTheScreenWithoutTheRateDialog(Activity recommend) throws Exception {
        int before = server.netPromoterScores().size();

        // A score of 3 is sent, no rate dialog fragment is added, and the screen finishes at once.
        recommend.findViewById(R.id.button_3).performClick();
        idle();

        assertEquals(before + 1, server.netPromoterScores().size());
        assertEquals(3, server.netPromoterScores().get(before).get("score").getAsInt());
        assertNull(((AppCompatActivity) recommend).getSupportFragmentManager().findFragmentByTag("rateUsDialogFragmentTag"));
        assertTrue(recommend.isFinishing());
    }

    private void aPromoterScoreReachesTheServerForThisUserAndTheRateDialogOpensTheStorePage(Activity recommend)
            throws Exception {
        int before = server.netPromoterScores().size();

        // A score of 9 keeps the screen open for the rate dialog, and the stored score carries the
        // id that userId() reads.
        recommend.findViewById(R.id.button_9).performClick();
        idle();

        List<JsonObject> scores = server.netPromoterScores();
        assertEquals(before + 1, scores.size());
        assertEquals(9, scores.get(before).get("score").getAsInt());
        assertEquals(userId(), scores.get(before).get("user_id").getAsLong());
        assertFalse(recommend.isFinishing());
        // The positive button starts an ACTION_VIEW intent for this package's market details page,
        // finishes the screen and stores no dismissal.
        rateDialog(recommend).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        Intent store = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app().getPackageName(), store.getDataString());
        assertTrue(recommend.isFinishing());
        assertFalse(dismissed());
    }

    private void remindMeLaterClosesTheScreenAndStoresNothing(Activity recommend) throws Exception {
        // A score of 10 also opens the rate dialog. Its neutral button closes the screen, starts
        // no activity and stores no dismissal.
        recommend.findViewById(R.id.button_10).performClick();
        idle();

        rateDialog(recommend).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();

        assertTrue(recommend.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(dismissed());
    }

    private void noThanksStoresTheDismissal(Activity recommend) throws Exception {
        recommend.findViewById(R.id.button_10).performClick();
        idle();

        // Of the rate dialog's three buttons, only the negative one sets the dismissal flag.
        rateDialog(recommend).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();

        assertTrue(dismissed());
        assertTrue(recommend.isFinishing());
    }

    private void neverStoresTheDismissalAndClosesTheScreen(Activity recommend) throws Exception {
        int before = server.netPromoterScores().size();

        // The never button stores the dismissal without the rate dialog and sends no score.
        recommend.findViewById(R.id.button_never).performClick();
        idle();

        assertTrue(dismissed());
        assertTrue(recommend.isFinishing());
        assertEquals(before, server.netPromoterScores().size());
    }

    // ---- helpers

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** From the start: the drawer's version label, then About's device line (long press). */
    private static Activity openDebugScreen() throws Exception {
        AppHost.prepare();
        Activity drawer = AppHost.open(AppHost.startApp());
        // The version label shows the dialog tagged about. performLongClick on its device_brand
        // view returns true only if a long-click listener handled it, and that handler starts the
        // debug screen.
        drawer.findViewById(R.id.version_label).performClick();
        idle();
        DialogFragment about = (DialogFragment) ((AppCompatActivity) drawer).getSupportFragmentManager()
                .findFragmentByTag("about");
        assertTrue(about.getView().findViewById(R.id.device_brand).performLongClick());
        return AppHost.open(shadowOf(app()).getNextStartedActivity());
    }

    private static Activity openRecommend(Activity debug) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each call checks only the
        // activity that this click started.
        debug.findViewById(R.id.btn_launch_recommend).performClick();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(RecommendActivity.class.getName(), intent.getComponent().getClassName());
        return AppHost.open(intent);
    }

    /**
     * Finds the dialog fragment by its tag and asserts that its dialog is showing; if the fragment
     * is missing, the test fails with a NullPointerException instead of an assertion.
     */
    private static AlertDialog rateDialog(Activity recommend) {
        DialogFragment fragment = (DialogFragment) ((AppCompatActivity) recommend).getSupportFragmentManager()
                .findFragmentByTag("rateUsDialogFragmentTag");
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static long userId() {
        // The object from courseRepositoryProvider is cast to UserSessionManager to reach the
        // current user; the cast throws if the provider yields another type.
        return ((UserSessionManager) component().courseRepositoryProvider.get()).getUser().getUserId();
    }

    private static boolean dismissed() {
        SubjectRepository prefs = component().subjectRepositoryProvider.get();
        // The key joins rateUsDismissed_ with the user id, so the flag is kept per user: user 42
        // reads rateUsDismissed_42, and an absent key reads as false.
        return prefs.prefs.getBoolean("rateUsDismissed_" + userId(), false);
    }

    private static unnamed.AppComponent component() {
        return LearningToolsApplication.getInstance().getComponent();
    }

    /**
     * Drains the main looper twenty times with 20 ms sleeps between, about 400 ms in all, so work
     * that background threads post back to the main thread has time to run.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
