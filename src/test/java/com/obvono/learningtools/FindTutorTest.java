/*
 * Follows the tutor search from the first screen. The subject grid lists three subjects, tapping
 * the first starts the tutor list, and tapping the second tutor starts the detail screen with that
 * tutor's name. The run helper advances both the looper's clock and real time, so posted and
 * delayed work, including the screen's retries, can run between steps.
 */
package com.obvono.learningtools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.obvono.common.data.Subject;
import com.obvono.common.data.Tutor;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.host.AppHost;
import com.obvono.learningtools.host.PlayServicesHost;
import com.obvono.learningtools.ui.activity.TutorDetailActivity;
import com.obvono.learningtools.ui.activity.TutorListActivity;
import com.obvono.learningtools.host.WithStandInServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Find a tutor, from the first screen through the tutor list to a tutor's details. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesHost.class, instrumentedPackages = "com.google.android.gms.common")
public class FindTutorTest extends WithStandInServer {
    /** Lets the app run; the clock moves on too, for the screen's delayed retries. */
    private static void run(int steps) throws Exception {
        // Each step moves the main looper's clock 50 ms, running what falls due, and sleeps 50 ms
        // of real time for background threads. run(60) thus covers about three seconds of each.
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    @Test
    public void aSubjectFromTheFirstScreenListsItsTutorsAndATutorOpens() throws Exception {
        AppHost.prepare();
        Activity screen = AppHost.open(AppHost.startApp());
        run(60);
        AutoCompleteTextView search = screen.findViewById(R.id.search_view);
        assertEquals("Search 4 subjects", search.getHint().toString());
        GridView grid = screen.findViewById(R.id.gridview);
        List<String> subjects = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            subjects.add(((Subject) grid.getAdapter().getItem(i)).getDisplayName());
        }
        assertEquals(List.of("Test Prep", "Math", "Writing"), subjects);

        // Position 0 is Test Prep, the first entry checked above.
        grid.performItemClick(null, 0, 0);
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TutorListActivity.class.getName(), list.getComponent().getClassName());
        Activity listScreen = AppHost.open(list);
        run(20);
        ListView tutors = listScreen.findViewById(R.id.tutor_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tutors.getAdapter().getCount(); i++) {
            names.add(((Tutor) tutors.getAdapter().getItem(i)).getDisplayName());
        }
        assertEquals(List.of("Maya O.", "Daniel R."), names);

        // A real row view is passed with position and id 1, so the click is for the second tutor,
        // Daniel R.
        tutors.performItemClick(tutors.getAdapter().getView(1, null, tutors), 1, 1);
        // A few steps let the click's handler start the detail screen before the queue is read.
        run(5);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TutorDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity detailScreen = AppHost.open(detail);
        assertEquals("Daniel R.", ((TextView) detailScreen.findViewById(R.id.tutor_name)).getText().toString());
    }
}
