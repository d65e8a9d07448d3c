/*
 * Walks the practice test list from the drawer of the first screen into the subject picker, and
 * from there into the list's spinner. openPracticeTests and openPicker drive the screens through
 * AppHost and Waits, and each step waits on the main looper for the screen's loads. shown reads
 * the grid's cell names from its accessibility nodes, and tap sends touch events to a named cell.
 * The test depends on the exact order: a cancelled pick swallows the next openSubjectSelection
 * call, and the button then opens the picker again.
 */
package com.obvono.learningtools;

import static com.obvono.learningtools.host.Waits.idle;
import static com.obvono.learningtools.host.Waits.next;
import static com.obvono.learningtools.host.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import com.obvono.common.data.ProblemSubject;
import com.obvono.common.ui.view.SectionGridView;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.host.AppHost;
import com.obvono.learningtools.host.PlayServicesHost;
import com.obvono.learningtools.ui.activity.PracticeTestListDrawerActivity;
import com.obvono.learningtools.ui.activity.SelectProblemSubjectActivity;
import com.obvono.learningtools.host.WithStandInServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A study screen with no subject gets one through the subject picker, and its spinner switches it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesHost.class, instrumentedPackages = "com.google.android.gms.common")
public class SubjectSelectionTest extends WithStandInServer {
    @Test
    public void aListWithNoSubjectGetsItThroughThePickerAndItsSpinnerSwitchesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PracticeTestListDrawerActivity list = openPracticeTests(app);
        // No subject saved: the prompt with its button shows, the spinner stands on its placeholder.
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_subject_selected).getVisibility());
        // The placeholder item has subject id -1, which tells the spinner's unselected state apart
        // from a real subject.
        assertEquals(-1L, ((ProblemSubject) list.spinnerView.getSelectedItem()).getProblemSubjectId());

        SelectProblemSubjectActivity picker = openPicker(app, list);
        SectionGridView grid = picker.findViewById(R.id.section_grid);
        // The grid fills from the server, so waitFor runs the main looper until hasData holds and
        // fails after about 10 s.
        waitFor(grid::hasData);
        assertEquals(List.of("Data Insights", "Quantitative Reasoning", "Verbal Reasoning"), shown(grid));
        // A search narrows the grid.
        SearchView search = (SearchView) shadowOf(picker).getOptionsMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("verbal", true);
        idle();
        assertEquals(List.of("Verbal Reasoning"), shown(grid));
        assertEquals(picker.getString(R.string.title_searched, "verbal"), String.valueOf(picker.getSupportActionBar().getTitle()));

        // Backing out is a cancel: nothing loads, the targeted build keeps its spinner, and the next call to open
        // the picker is swallowed once; the button opens it again.
        picker.onBackPressed();
        idle();
        assertTrue(picker.isFinishing());
        assertNull(list.selectedSubject);
        assertEquals(View.VISIBLE, list.spinnerView.getVisibility());
        // After the cancel, this first call starts nothing, as the next line asserts. The
        // following openPicker goes through the button and must start the picker again.
        list.openSubjectSelection();
        assertNull(shadowOf(app).getNextStartedActivity());

        picker = openPicker(app, list);
        grid = picker.findViewById(R.id.section_grid);
        waitFor(grid::hasData);
        tap(grid, "Verbal Reasoning");
        assertTrue(picker.isFinishing());
        // Both conditions are needed, because waiting on the subject alone could return before the
        // by-concept list has any items.
        waitFor(() -> list.selectedSubject != null && list.byConceptFragment.getItemCount() > 0);
        assertEquals(12L, list.selectedSubject.getProblemSubjectId());
        // The pick is also saved through LearningToolsApplication, not only held by the screen.
        assertEquals(12L, LearningToolsApplication.getLastSubject().getProblemSubjectId());
        assertEquals(View.GONE, list.findViewById(R.id.no_subject_selected).getVisibility());
        // The action bar's spinner shows the pick, its placeholder gone.
        assertEquals(12L, ((ProblemSubject) list.spinnerView.getSelectedItem()).getProblemSubjectId());
        // With the placeholder dropped, the spinner holds the three subjects the picker listed.
        assertEquals(3, list.spinnerView.getCount());

        // The spinner switches to another section of the exam.
        list.spinnerView.setSelection(position(list, 11L));
        waitFor(() -> list.selectedSubject.getProblemSubjectId() == 11L);
        assertEquals(11L, LearningToolsApplication.getLastSubject().getProblemSubjectId());
    }

    /** The practice test list from the drawer of the first screen, its spinner filled. */
    private static PracticeTestListDrawerActivity openPracticeTests(Application app) throws Exception {
        AppHost.prepare();
        Activity first = AppHost.open(AppHost.startApp());
        ListView drawer = first.findViewById(R.id.drawer_list);
        // The click passes a null view with position 1 and id 1, so the drawer's listener works
        // from position and id alone.
        drawer.performItemClick(null, 1, 1);
        PracticeTestListDrawerActivity list = (PracticeTestListDrawerActivity) AppHost.open(next(app));
        // The subject picker must be ready before the test reads the spinner, because the
        // spinner's items come from it.
        waitFor(() -> list.subjectPicker.isReady());
        return list;
    }

    /** The list's "Select a subject" button opens the picker for its section. */
    private static SelectProblemSubjectActivity openPicker(Application app, PracticeTestListDrawerActivity list) throws Exception {
        list.findViewById(R.id.button_select_subject).performClick();
        Intent intent = next(app);
        assertEquals(SelectProblemSubjectActivity.class.getName(), intent.getComponent().getClassName());
        // The picker must be asked for section 1. A missing extra reads as the default 0 and fails
        // here.
        assertEquals(1, intent.getIntExtra("sectionId", 0));
        return (SelectProblemSubjectActivity) AppHost.open(intent);
    }

    /**
     * Scans the spinner's items linearly for the subject id. An absent id throws AssertionError
     * naming the id, instead of handing back a wrong index.
     */
    private static int position(PracticeTestListDrawerActivity list, long problemSubjectId) {
        for (int i = 0; i < list.spinnerView.getCount(); i++) {
            if (((ProblemSubject) list.spinnerView.getItemAtPosition(i)).getProblemSubjectId() == problemSubjectId) {
                return i;
            }
        }
        throw new AssertionError("not in the spinner: " + problemSubjectId);
    }

    /** The subjects the grid shows, as its accessibility nodes name them (after a draw places them). */
    private static List<String> shown(SectionGridView grid) {
        // Drawing onto a throwaway bitmap places the cells that the accessibility nodes report.
        // Math.max(1, …) keeps the bitmap at least 1×1, because createBitmap rejects a zero width
        // or height, which an unmeasured grid would have.
        grid.draw(new Canvas(Bitmap.createBitmap(Math.max(1, grid.getWidth()), Math.max(1, grid.getHeight()), Bitmap.Config.ARGB_8888)));
        AccessibilityNodeProvider nodes = grid.getAccessibilityNodeProvider();
        List<String> names = new ArrayList<>();
        // The root node (View.NO_ID) gives the child count, and children are numbered from 1.
        // Three subjects, for example, give node ids 1, 2 and 3 in display order.
        int count = nodes.createAccessibilityNodeInfo(View.NO_ID).getChildCount();
        for (int id = 1; id <= count; id++) {
            names.add(nodes.createAccessibilityNodeInfo(id).getText().toString());
        }
        return names;
    }

    /** A finger down and up on the subject's cell. */
    private static void tap(SectionGridView grid, String subject) {
        List<String> names = shown(grid);
        Rect cell = new Rect();
        // indexOf is 0-based while node ids start at 1, hence the +1. For example, "Verbal
        // Reasoning" at index 2 is node 3.
        grid.getAccessibilityNodeProvider().createAccessibilityNodeInfo(names.indexOf(subject) + 1).getBoundsInParent(cell);
        long now = SystemClock.uptimeMillis();
        // A down event and an up event at the cell's centre, with event times 50 ms apart, make a
        // short tap through the grid's own touch handling. idle then runs the work the tap posts.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, cell.exactCenterX(), cell.exactCenterY(), 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, cell.exactCenterX(), cell.exactCenterY(), 0));
        idle();
    }
}
