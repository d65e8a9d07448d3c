package com.obvono.learningtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.obvono.common.analytics.db.VTAnalyticsDB;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.host.AppHost;
import com.obvono.learningtools.host.PlayServicesHost;
import com.obvono.stubs.ApiServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.DrawerItem;

/**
 * J15 through the started app: the screen views its screens send as the user moves through them are stored in
 * the Room database, and when the app's screens are left the WorkManager worker posts them to the stand-in
 * tracking endpoint with the visitor id and deletes them. (AnalyticsUploadTest holds the upload's rules.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesHost.class, instrumentedPackages = "com.google.android.gms.common")
public class AnalyticsScreensTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start(0);
        System.setProperty(LearningToolsApplication.BASE_URL_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theScreenViewsOfAStartedAppReachTheTrackingEndpointWithTheVisitorId() throws Exception {
        AppHost.prepare();
        Intent first = AppHost.startApp();
        AppHost.open(clickDrawerItem(AppHost.open(first), 4));
        AppHost.open(clickDrawerItem(AppHost.open(first), 1));
        waitFor(() -> viewsStored() >= 2);
        assertEquals(0, server.trackedEvents().size());

        LearningToolsApplication.getInstance().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        AppHost.runEnqueuedWork("vt_send_events");

        List<String> viewed = new ArrayList<>();
        String visitor = LearningToolsApplication.getInstance().getComponent().analyticsService().getVisitorId();
        for (JsonObject event : server.trackedEvents()) {
            assertEquals(visitor, event.get("visitor_id").getAsString());
            if (event.get("eventName").getAsString().equals("View")) {
                viewed.add(event.getAsJsonObject("params").get("Screen").getAsString());
            }
        }
        assertTrue(viewed.toString(), viewed.contains("Learn Concept List"));
        assertTrue(viewed.toString(), viewed.contains("Practice Test List"));
        assertEquals(0, viewsStored());
    }

    /** Taps the drawer row with the item id and gives the screen the tap starts. */
    private static Intent clickDrawerItem(Activity screen, int id) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // earlier starts are not this tap's
        }
        ListView list = screen.findViewById(R.id.drawer_list);
        for (int position = 0; position < list.getAdapter().getCount(); position++) {
            if (((DrawerItem) list.getAdapter().getItem(position)).id == id) {
                list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
                shadowOf(Looper.getMainLooper()).idle();
                return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        throw new AssertionError("no drawer item " + id);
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
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }
}
