/*
 * Checks every drawer entry of the first screen against the screen it starts: items 0 to 6 map in
 * order to the array of activity classes, and item 7 starts nothing. The test then answers the
 * first-run question-of-the-day prompt, which finishes MainActivity, and destroys that activity.
 * Finally it checks that a drawer tap still reaches its screen, first by starting MainActivity
 * again, which in turn starts the chosen screen.
 */
package com.obvono.learningtools;

import static com.obvono.learningtools.host.AccountSteps.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static com.obvono.learningtools.host.AccountSteps.openDrawerItem;
import static com.obvono.learningtools.host.AccountSteps.shownFirstRunPrompt;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.host.AppHost;
import com.obvono.learningtools.host.PlayServicesHost;
import com.obvono.learningtools.ui.activity.DiagnosticTestListDrawerActivity;
import com.obvono.learningtools.ui.activity.FlashcardConceptListDrawerActivity;
import com.obvono.learningtools.ui.activity.FlashcardMakerDrawerActivity;
import com.obvono.learningtools.ui.activity.LearnConceptListDrawerActivity;
import com.obvono.learningtools.ui.activity.MainActivity;
import com.obvono.learningtools.ui.activity.PracticeTestListDrawerActivity;
import com.obvono.learningtools.ui.activity.QuestionDayActivity;
import com.obvono.learningtools.ui.activity.TestTakenActivity;
import com.obvono.learningtools.host.WithStandInServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The drawer of the first screen opens each screen, also after MainActivity has finished itself. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesHost.class, instrumentedPackages = "com.google.android.gms.common")
public class DrawerTest extends WithStandInServer {
    @Test
    public void eachDrawerItemOfTheFirstScreenStartsItsScreenAlsoAfterTheStartScreenHasFinished() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The list is taken before the app starts and read after, so it gathers the MainActivity
        // instances that the start creates.
        List<Activity> mains = AppHost.mainActivities();
        AppHost.prepare();
        Intent first = AppHost.startApp();
        assertNotNull(first);

        Class<?>[] opens = {DiagnosticTestListDrawerActivity.class, PracticeTestListDrawerActivity.class,
                TestTakenActivity.class, QuestionDayActivity.class, LearnConceptListDrawerActivity.class,
                FlashcardConceptListDrawerActivity.class, FlashcardMakerDrawerActivity.class};
        for (int id = 0; id < opens.length; id++) {
            // Each item is tapped on a newly opened first screen; the message names the item that
            // failed.
            assertEquals("drawer item " + id, opens[id].getName(), openDrawerItem(AppHost.open(first), id).getComponent().getClassName());
        }
        // Find a tutor is the first screen itself: its item only closes the drawer.
        assertNull(openDrawerItem(AppHost.open(first), 7));

        // The first run's question-of-the-day prompt: its answer finishes MainActivity, and the system destroys it.
        AlertDialog prompt = shownFirstRunPrompt();
        assertEquals(app.getString(R.string.dialog_qotd_prompt), ((TextView) prompt.findViewById(R.id.wrap_text)).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity main = mains.get(0);
        // The positive answer must leave the first MainActivity finishing.
        assertEquals(true, main.isFinishing());
        // Destroying it here means no MainActivity is alive when the next drawer tap comes.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);

        Intent again = openDrawerItem(AppHost.open(first), 1);
        // With MainActivity gone, item 1 starts MainActivity instead of the practice list; opening
        // it then starts PracticeTestListDrawerActivity.
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        AppHost.open(again);
        assertEquals(PracticeTestListDrawerActivity.class.getName(), nextStarted(null).getComponent().getClassName());
    }
}
