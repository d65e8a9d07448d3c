/*
 * Tests the analytics upload rules on their own, without going through screens. Each test sends
 * View events through the app's AnalyticsService, waits for the rows to appear in the analytics
 * table, and may run the unique upload work. A batch that reaches the minimum is posted with the
 * visitor id and then deleted. A smaller batch stays until the UI-hidden trim signal forces it
 * out, and a post to a stopped server keeps every row. trackedBefore records how many events the
 * server had before each send, so only the new events are compared.
 */
package com.obvono.learningtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.database.Cursor;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.gson.JsonObject;
import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.analytics.AnalyticsService;
import com.obvono.common.analytics.db.VTAnalyticsDB;
import com.obvono.learningtools.host.AppHost;
import com.obvono.learningtools.host.WithStandInServer;
import com.obvono.stubs.ApiServer;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The started app's analytics: events go into the Room database, and the upload worker posts them to the
 * stand-in tracking endpoint and deletes what was sent.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsUploadTest extends WithStandInServer {
    /** RedshiftAnalyticsService's unique work and batch minimum. */
    private static final String UPLOAD_WORK = "vt_send_events";
    /**
     * The tests send exactly this many events, or one fewer, to land on either side of the
     * minimum.
     */
    private static final int MIN_BATCH = 15;

    /**
     * A fresh WorkManager per test (Robolectric creates no manifest providers), as WorkManager's test
     * support sets one up: the work runs on the calling thread, its database in memory. The analytics
     * database outlives the Application of one test, so it starts empty.
     */
    @Before
    public void setUp() {
        LearningToolsApplication app = LearningToolsApplication.getInstance();
        // An executor that runs each task in place makes enqueued work finish before
        // runEnqueuedWork returns.
        Configuration config = new Configuration.Builder().setExecutor(Runnable::run).build();
        // setDelegate replaces the static instance that WorkManager hands out, so each test gets
        // its own queue and the previous test's work cannot leak in.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
        // Emptying the table before each test keeps storedCount exact, because the counts below
        // are compared with ==.
        VTAnalyticsDB.getInstance(app).getOpenHelper().getWritableDatabase().execSQL("DELETE FROM vt_analytics_table");
    }

    @Test
    public void sentEventsAreStored() throws Exception {
        send(3, AnalyticsEvent.Screen.Profile);

        // Sending is asynchronous, so the test waits for the three rows; no upload work runs here,
        // so nothing reaches the server.
        waitFor(() -> storedCount() == 3);
        assertEquals(0, newTracked().size());
    }

    @Test
    public void uploadPostsTheBatchWithTheVisitorIdAndDeletesIt() throws Exception {
        send(MIN_BATCH, AnalyticsEvent.Screen.About);
        waitFor(() -> storedCount() == MIN_BATCH);

        // With 15 rows stored the minimum is met, so running the work by name posts the batch.
        AppHost.runEnqueuedWork(UPLOAD_WORK);

        List<JsonObject> tracked = newTracked();
        // Exactly the 15 events sent are new on the server; the first is checked for event name,
        // screen and visitor id.
        assertEquals(MIN_BATCH, tracked.size());
        assertEquals("View", tracked.get(0).get("eventName").getAsString());
        assertEquals("About", tracked.get(0).getAsJsonObject("params").get("Screen").getAsString());
        assertEquals(analytics().getVisitorId(), tracked.get(0).get("visitor_id").getAsString());
        // Posting deletes what was sent, leaving the table empty.
        assertEquals(0, storedCount());
    }

    @Test
    public void fewerThanTheBatchMinimumWaitUnlessTheSendIsForced() throws Exception {
        send(MIN_BATCH - 1, AnalyticsEvent.Screen.Settings);
        waitFor(() -> storedCount() == MIN_BATCH - 1);

        // Fourteen rows is below the minimum, so this run posts nothing and keeps all 14.
        AppHost.runEnqueuedWork(UPLOAD_WORK);
        assertEquals(0, newTracked().size());
        assertEquals(MIN_BATCH - 1, storedCount());

        // The app's screens are left: the stored events go out however few.
        LearningToolsApplication.getInstance().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        // After the trim signal, the same run posts all 14 rows and empties the table.
        AppHost.runEnqueuedWork(UPLOAD_WORK);
        assertEquals(MIN_BATCH - 1, newTracked().size());
        assertEquals(0, storedCount());
    }

    @Test
    public void aFailedPostKeepsTheEvents() throws Exception {
        // The port is saved so the finally block can restart the server on the same port.
        int port = server.port();
        // With the server stopped the post fails, and all 15 rows must still be there after the
        // run.
        server.stop();
        try {
            send(MIN_BATCH, AnalyticsEvent.Screen.Recommend);
            waitFor(() -> storedCount() == MIN_BATCH);

            AppHost.runEnqueuedWork(UPLOAD_WORK);
            assertEquals(MIN_BATCH, storedCount());
        } finally {
            // Restarting inside finally means the shared server field is live again even when an
            // assertion fails.
            server = ApiServer.start(port);
        }
    }

    // ---- helpers

    private int trackedBefore;

    private static AnalyticsService analytics() {
        // Looked up from the application's component on every call instead of being kept in a
        // field.
        return LearningToolsApplication.getInstance().getComponent().analyticsService();
    }

    private void send(int count, AnalyticsEvent.Screen screen) {
        // Records the server's event count before sending, so newTracked returns only what this
        // send produced.
        trackedBefore = server.trackedEvents().size();
        for (int i = 0; i < count; i++) {
            analytics().sendEvent(new AnalyticsEvent.Builder().setScreen(screen).setEvent(AnalyticsEvent.Event.View).build());
        }
    }

    private List<JsonObject> newTracked() {
        List<JsonObject> all = server.trackedEvents();
        // subList is a view of the returned list from trackedBefore onward; with 3 earlier events
        // and 15 new ones, it covers indexes 3 to 17.
        return all.subList(trackedBefore, all.size());
    }

    private static int storedCount() {
        // Counts every row, whatever its event name.
        try (Cursor c = VTAnalyticsDB.getInstance(LearningToolsApplication.getInstance())
                .getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM vt_analytics_table")) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** Lets the main looper run (Volley delivers there) until the condition holds, for at most 10 s. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // The condition is evaluated once more after the loop, so a success in the last round
        // still passes; each round costs one idle and 20 ms.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }
}
