package com.obvono.learningtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.host.AppHost;
import com.obvono.learningtools.host.PlayServicesHost;
import com.obvono.learningtools.ui.activity.DebugActivity;
import com.obvono.learningtools.ui.activity.DebugLogViewerActivity;
import com.obvono.stubs.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J13: the debug screens, from the drawer's version label through the About dialog's device line. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesHost.class, instrumentedPackages = "com.google.android.gms.common")
public class DebugScreenTest {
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
    public void aLongPressOnTheAboutDevicesLineOpensTheDebugScreenWhoseButtonsToggleAndOpenTheLogViewer()
            throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.prepare();
        Activity drawer = AppHost.open(AppHost.startApp());

        drawer.findViewById(R.id.version_label).performClick();
        idle();
        DialogFragment about = (DialogFragment) ((AppCompatActivity) drawer).getSupportFragmentManager()
                .findFragmentByTag("about");
        assertTrue(about.getView().findViewById(R.id.device_brand).performLongClick());
        Intent debug = shadowOf(app).getNextStartedActivity();
        assertEquals(DebugActivity.class.getName(), debug.getComponent().getClassName());

        Activity screen = AppHost.open(debug);
        Button toggle = screen.findViewById(R.id.toggle_qotd_notify_every_minute);
        String before = toggle.getText().toString();
        toggle.performClick();
        idle();
        assertNotEquals(before, toggle.getText().toString());
        assertTrue(toggle.getText().toString().contains("On"));

        screen.findViewById(R.id.view_log).performClick();
        Intent log = shadowOf(app).getNextStartedActivity();
        assertEquals(DebugLogViewerActivity.class.getName(), log.getComponent().getClassName());
        assertTrue(AppHost.open(log) instanceof DebugLogViewerActivity);
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
