/*
 * Checks screen-view analytics end to end through the running app. The test opens two drawer
 * screens from the main screen and waits until at least two View rows sit in the analytics table,
 * with nothing yet posted to the server. It then sends the UI-hidden trim signal and runs the
 * unique send-events work. Every posted event must carry the service's visitor id, the View events
 * must name both screens, and afterwards no View rows may remain in the table.
 */
package com.obvono.learningtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.obvono.learningtools.host.AccountSteps.openDrawerItem;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.obvono.common.analytics.db.VTAnalyticsDB;
import com.obvono.learningtools.host.AppHost;
import com.obvono.learningtools.host.PlayServicesHost;
import com.obvono.learningtools.host.WithStandInServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Through the started app: the screen views its screens send as the user moves through them are stored in
 * the Room database, and when the app's screens are left the WorkManager worker posts them to the stand-in
 * tracking endpoint with the visitor id and deletes them. (AnalyticsUploadTest holds the upload's rules.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesHost.class, instrumentedPackages = "com.google.android.gms.common")
public class AnalyticsScreensTest extends WithStandInServer {
    @Test
    public void theScreenViewsOfAStartedAppReachTheTrackingEndpointWithTheVisitorId() throws Exception {
        AppHost.prepare();
        Intent first = AppHost.startApp();
        // Each drawer item is opened from a freshly opened main screen; the screen names these
        // produce are asserted near the end.
        AppHost.open(openDrawerItem(AppHost.open(first), 4));
        AppHost.open(openDrawerItem(AppHost.open(first), 1));
        // The wait uses >= rather than ==, so extra View rows logged by other screens still pass.
        waitFor(() -> viewsStored() >= 2);
        // Nothing is posted before the work runs: storing an event and sending it are separate
        // steps.
        assertEquals(0, server.trackedEvents().size());

        // The UI-hidden signal is what makes the upload go out however few events are stored, as
        // AnalyticsUploadTest shows; the enqueued work is then run by its unique name.
        LearningToolsApplication.getInstance().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        AppHost.runEnqueuedWork("vt_send_events");

        List<String> viewed = new ArrayList<>();
        String visitor = LearningToolsApplication.getInstance().getComponent().analyticsService().getVisitorId();
        for (JsonObject event : server.trackedEvents()) {
            // Every tracked event, View or not, must carry the same visitor id.
            assertEquals(visitor, event.get("visitor_id").getAsString());
            // Only View events contribute screen names, which are read from params.Screen.
            if (event.get("eventName").getAsString().equals("View")) {
                viewed.add(event.getAsJsonObject("params").get("Screen").getAsString());
            }
        }
        // The list of names is passed as the failure message, so a missing screen shows what was
        // seen instead.
        assertTrue(viewed.toString(), viewed.contains("Learn Concept List"));
        assertTrue(viewed.toString(), viewed.contains("Practice Test List"));
        // Sent rows are deleted, leaving no View rows in the table.
        assertEquals(0, viewsStored());
    }

    private static int viewsStored() {
        try (Cursor c = VTAnalyticsDB.getInstance(LearningToolsApplication.getInstance()).getOpenHelper()
                .getReadableDatabase().query("SELECT COUNT(*) FROM vt_analytics_table WHERE eventName = 'View'")) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** Lets the main looper run until the condition holds, for at most 10 s. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Each round idles the main looper and then sleeps 20 ms; the condition is checked once
        // more after the loop, so a success in the last round still passes.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }
}
