package com.obvono.learningtools;

import static com.obvono.learningtools.host.Waits.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.work.WorkInfo;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.obvono.common.CommonSdk;
import com.obvono.common.services.VtPushNotificationManager;
import com.obvono.learningtools.host.AppHost;
import com.obvono.learningtools.host.PlayServicesHost;
import com.obvono.learningtools.host.WithStandInServer;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A started app registers its push token with the server once; a later start with the same token and version sends none. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesHost.class, instrumentedPackages = "com.google.android.gms.common")
public class PushRegistrationTest extends WithStandInServer {
    @Test
    public void theStartRegistersTheTokenAndTheNextProcessStartRegistersNothingNew() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.prepare();
        // With Play Services available, the start opens a screen at once.
        assertNotNull(AppHost.startApp());
        runRegistration();

        String token = FirebaseMessaging.getInstance().getToken().getResult();
        List<JsonObject> devices = server.pushDevices();
        assertEquals(1, devices.size());
        JsonObject device = devices.get(0);
        assertEquals(token, device.get("device_token").getAsString());
        assertEquals(app.getPackageName(), device.get("app_identifier").getAsString());
        // The same token is also sent once to the lambda endpoint.
        assertEquals(1, server.lambdaTokens().size());
        assertEquals(token, server.lambdaTokens().get(0).get("device_token").getAsString());

        // The app's process starts again: a new process holds no SDK set-up, and the Application's set-up
        // stores the app's version again (now unchanged). Then the app starts.
        CommonSdk.component = null;
        // initialized is a private static, so reflection resets it. Without this, the SDK would
        // keep its old set-up across the simulated restart.
        Field initialized = CommonSdk.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
        // Calling onCreate again repeats the Application's set-up, which stores the now unchanged
        // version.
        app.onCreate();
        assertNotNull(AppHost.startApp());
        // Twenty rounds of idling give any registration the restart would enqueue a chance to
        // appear before the check.
        for (int i = 0; i < 20; i++) {
            idle();
        }
        // No work under the registration's unique id must be enqueued after the restart.
        assertNull(AppHost.enqueuedWork(VtPushNotificationManager.UNIQUE_JOB_ID));
        // The device list is compared by equals with the list taken after the first registration,
        // so any new or changed device fails the test.
        assertEquals(devices, server.pushDevices());
    }

    /**
     * Runs the registration the start enqueued. Its work needs a connected network, which Robolectric does
     * not report: as WorkManager's TestDriver does for setAllConstraintsMet, the network is taken as met and
     * the work is started; the Volley answers come on the main looper.
     */
    static void runRegistration() throws Exception {
        // The enqueued registration, found by its unique id, must run to SUCCEEDED; any other
        // final state fails here.
        assertEquals(WorkInfo.State.SUCCEEDED, AppHost.runEnqueuedWork(VtPushNotificationManager.UNIQUE_JOB_ID));
    }
}
