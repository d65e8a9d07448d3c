/*
 * Drives the debug screen end to end through the UI. The test picks Quantitative Reasoning in
 * Learn by Concept so that subject's tests are synced, opens the About dialog from the drawer's
 * version label, and long-presses its device line to start DebugActivity. On that screen it flips
 * the every-minute question-of-the-day toggle, runs the screenshot data sync, checks that the
 * screenshot practice button starts the synced test, and then opens the log viewer. Each step
 * waits on the app's background work through Waits or the local idle loop before it asserts
 * anything.
 */
package com.obvono.learningtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.obvono.common.data.ProblemSubject;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.host.AccountSteps;
import com.obvono.learningtools.host.AppHost;
import com.obvono.learningtools.host.PlayServicesHost;
import com.obvono.learningtools.host.Waits;
import com.obvono.learningtools.ui.activity.DebugActivity;
import com.obvono.learningtools.ui.activity.DebugLogViewerActivity;
import com.obvono.learningtools.ui.activity.LearnConceptListDrawerActivity;
import com.obvono.learningtools.host.WithStandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The debug screens, from the drawer's version label through the About dialog's device line; the screenshot data sync. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesHost.class, instrumentedPackages = "com.google.android.gms.common")
public class DebugScreenTest extends WithStandInServer {
    @Test
    public void aLongPressOnTheAboutDevicesLineOpensTheDebugScreenWhoseButtonsToggleSyncAndOpenTheLogViewer()
            throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.prepare();
        // A subject chosen in Learn by Concept, whose list syncs the subject's tests.
        AccountSteps.clickDrawerItem(AppHost.open(AppHost.startApp()), 4);
        LearnConceptListDrawerActivity drawer = (LearnConceptListDrawerActivity) AppHost.open(Waits.next(app));
        Spinner subjects = drawer.spinnerView;
        Waits.waitFor(() -> subjects.getCount() > 0);
        int quantitative = 0;
        // Scans the spinner for the subject by name and assumes the subject is in the list.
        while (!"Quantitative Reasoning".equals(((ProblemSubject) subjects.getItemAtPosition(quantitative)).getSubject())) {
            quantitative++;
        }
        subjects.setSelection(quantitative);
        // Waiting for a non-empty concept list makes sure the subject's tests are stored before
        // the screenshot sync reads them.
        Waits.waitFor(() -> drawer.conceptListFragment.getView() != null
                && ((ListView) drawer.conceptListFragment.getView().findViewById(R.id.list)).getCount() > 0);

        drawer.findViewById(R.id.version_label).performClick();
        idle();
        // The About dialog is found by its fragment tag, after idle has let the click run.
        DialogFragment about = (DialogFragment) ((AppCompatActivity) drawer).getSupportFragmentManager()
                .findFragmentByTag("about");
        // performLongClick returns true only when a listener consumed the press, so this also
        // checks that the long press is handled.
        assertTrue(about.getView().findViewById(R.id.device_brand).performLongClick());
        Intent debug = shadowOf(app).getNextStartedActivity();
        assertEquals(DebugActivity.class.getName(), debug.getComponent().getClassName());

        Activity screen = AppHost.open(debug);
        Button toggle = screen.findViewById(R.id.toggle_qotd_notify_every_minute);
        String before = toggle.getText().toString();
        toggle.performClick();
        idle();
        // Comparing with the text read before the click shows the toggle changed; the next line
        // checks that it now reads as on.
        assertNotEquals(before, toggle.getText().toString());
        assertTrue(toggle.getText().toString().contains("On"));

        // The screenshot sync keeps the subject's first practice test, which the screenshot screens get.
        screen.findViewById(R.id.screenshot_sync_data).performClick();
        // The sync stores the display name under this preference key, so the key's presence marks
        // the sync as done.
        Waits.waitFor(() -> ((DebugActivity) screen).userPrefs.prefs.contains("debugScreenshotsProblemDisplayName"));
        idle();
        screen.findViewById(R.id.screenshot_practice_test).performClick();
        Intent practice = shadowOf(app).getNextStartedActivity();
        // The extras must name the synced subject's first practice test: id 1001, named Arithmetic
        // Practice.
        assertEquals(1001L, practice.getLongExtra("problemId", -1));
        assertEquals("Arithmetic Practice", practice.getStringExtra("problemName"));
        // Reducing to the final element keeps the last ProgressDialog ever shown; get throws if
        // none was shown.
        Dialog progress = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog)
                .reduce((first, last) -> last).get();
        assertFalse(progress.isShowing());

        screen.findViewById(R.id.view_log).performClick();
        Intent log = shadowOf(app).getNextStartedActivity();
        assertEquals(DebugLogViewerActivity.class.getName(), log.getComponent().getClassName());
        assertTrue(AppHost.open(log) instanceof DebugLogViewerActivity);
    }

    /**
     * Runs the main looper's queue ten times with a 20 ms sleep between runs, about 200 ms in all,
     * so work posted from background threads gets to run on the main thread.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
