package com.obvono.learningtools;

import static com.obvono.learningtools.host.Waits.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.obvono.common.services.VtGooglePlayServicesCheckerManager;
import com.obvono.learningtools.host.AppHost;
import com.obvono.learningtools.ui.activity.FindTutorDrawerActivity;
import com.obvono.learningtools.ui.activity.MainActivity;
import com.obvono.learningtools.host.WithStandInServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A device whose Play Services app is out of date: the start asks for its update (205) and goes on when it comes back OK. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesResolutionTest.OutdatedPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class PlayServicesResolutionTest extends WithStandInServer {
    @Test
    public void theUpdateComingBackOkStartsTheAppAndRegistersTheToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The list is taken before the start so that mains.get(0) below can reach the MainActivity
        // that the start creates.
        List<Activity> mains = AppHost.mainActivities();
        AppHost.prepare();
        // No screen opens yet: the start shows the Play Services dialog, whose button asks for the update.
        assertNull(AppHost.startApp());
        // The latest dialog is cast to AlertDialog so that its positive button can be reached.
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the click posted, including the start of the
        // resolution activity.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity main = (MainActivity) mains.get(0);
        // This reads the launch that the main activity made for a result, together with its
        // request code.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(VtGooglePlayServicesCheckerManager.REQUEST_CODE_PLAY_SERVICES_RESOLUTION, request.requestCode);
        // The same launch is also recorded at the application level. filterEquals compares action,
        // data, type, class and categories, not extras. Reading that entry here removes it from
        // the queue, so next(app) below sees the launch that follows the result.
        assertTrue(request.intent.filterEquals(shadowOf(app).getNextStartedActivity()));

        // The user updates Play Services and comes back: the host answers the request with RESULT_OK.
        OutdatedPlayServices.status = ConnectionResult.SUCCESS;
        // The result is matched back to the request through its intent, so the main activity
        // receives it with the resolution request code.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        Intent first = next(app);
        assertEquals(FindTutorDrawerActivity.class.getName(), first.getComponent().getClassName());

        // This uses the registration helper from PushRegistrationTest to run the enqueued push
        // registration to SUCCEEDED.
        PushRegistrationTest.runRegistration();
        List<JsonObject> devices = server.pushDevices();
        assertEquals(1, devices.size());
        // Exactly one device must be registered, and its device_token must equal the token that
        // FirebaseMessaging reports.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), devices.get(0).get("device_token").getAsString());
    }

    /** The device's Play Services app: out of date until the user updates it. */
    @Implements(GoogleApiAvailability.class)
    public static class OutdatedPlayServices {
        /**
         * The field is static so that the test body can change what every later availability check
         * returns. It starts at SERVICE_VERSION_UPDATE_REQUIRED, so the first check at start asks
         * for an update.
         */
        static int status = ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;

        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            // The context and minApkVersion arguments are ignored, so every caller gets the same
            // status whatever minimum version it asks for.
            return status;
        }
    }
}
