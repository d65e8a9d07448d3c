/*
 * Tests how VtFirebaseMessagingService handles pushes, after the first-run prompt has been
 * answered either way. Each test starts the app, waits for the prompt, clicks one of its buttons,
 * and then delivers a MESSAGING_EVENT intent straight to a Robolectric-built service. The checks
 * read what the shadowed NotificationManager holds: the title, the text and the screen behind the
 * content intent, or that nothing was posted. A prompt answered with the positive button lets
 * notifications through; the negative button leaves none posted.
 */
package com.obvono.learningtools;

import static com.obvono.learningtools.host.Waits.idle;
import static com.obvono.learningtools.host.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.obvono.learningtools.host.AccountSteps.shownFirstRunPrompt;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.host.AppHost;
import com.obvono.learningtools.host.PlayServicesHost;
import com.obvono.learningtools.services.impl.VtFirebaseMessagingService;
import com.obvono.learningtools.ui.activity.WebProvidedScreenDrawerActivity;
import com.obvono.learningtools.host.WithStandInServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A question-of-the-day push, with the notifications the first-run prompt allowed, and without. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesHost.class, instrumentedPackages = "com.google.android.gms.common")
public class PushNotificationTest extends WithStandInServer {
    @Test
    public void withNotificationsAllowedAQuestionOfTheDayPushPostsANotificationThatOpensItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The positive button of the first-run prompt is the choice that allows notifications.
        startAndAnswerThePrompt(DialogInterface.BUTTON_POSITIVE);
        receivePush(app.getString(R.string.title_qotd), "Today's question is waiting.");

        // Exactly one notification must be posted, carrying the push's title and message as its
        // title and text extras.
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals(app.getString(R.string.title_qotd), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Today's question is waiting.", notification.extras.getString(Notification.EXTRA_TEXT));
        // Its tap opens the screen VtFirebaseMessagingService names for every push: the server-provided page.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(WebProvidedScreenDrawerActivity.class.getName(), opens.getComponent().getClassName());
        // The opened screen is told through webScreenViaPushNotification that it came from a push.
        assertTrue(opens.getBooleanExtra("webScreenViaPushNotification", false));
        // The screen must not finish as soon as it opens.
        assertFalse(AppHost.open(opens).isFinishing());
    }

    @Test
    public void withNotificationsDeclinedAQuestionOfTheDayPushPostsNone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The negative button of the prompt declines notifications, so the same push must leave
        // the notification manager empty.
        startAndAnswerThePrompt(DialogInterface.BUTTON_NEGATIVE);
        receivePush(app.getString(R.string.title_qotd), "Today's question is waiting.");
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    @Test
    public void aServerNotificationPushWithoutAnExpiryDateLeavesItsScreenAndTheDrawerWorking() throws Exception {
        startAndAnswerThePrompt(DialogInterface.BUTTON_POSITIVE);
        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("event_source", "NSP")
                .putExtra("title", "New lessons").putExtra("message", "Two new lessons are out.")
                .putExtra("drawer_title", "What's new").putExtra("web_url", server.baseUrl() + "news");
        // The service is created and given one start command, with flags 0 and start id 1, as the
        // platform would deliver a message.
        Robolectric.buildService(VtFirebaseMessagingService.class, push).create().startCommand(0, 1);
        idle();

        Notification notification = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        // The screen the notification opens must stay open even though the push had no expiry
        // date.
        assertFalse(AppHost.open(shadowOf(notification.contentIntent).getSavedIntent()).isFinishing());
    }

    /** The messaging service gets a push as Firebase delivers it: a MESSAGING_EVENT intent with the data. */
    private static void receivePush(String title, String message) {
        // The push carries only a title and a message, with no event_source.
        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("title", title).putExtra("message", message);
        Robolectric.buildService(VtFirebaseMessagingService.class, push).create().startCommand(0, 1);
        // Idling lets the work the service posted finish before the notification manager is read.
        idle();
    }

    private static void startAndAnswerThePrompt(int button) throws Exception {
        AppHost.prepare();
        AppHost.open(AppHost.startApp());
        // A one-element array lets the lambda store the prompt it finds, since a lambda cannot
        // assign a local variable.
        AlertDialog[] prompt = new AlertDialog[1];
        waitFor(() -> (prompt[0] = shownFirstRunPrompt()) != null);
        // The button passed in decides whether notifications are allowed (positive) or declined
        // (negative).
        prompt[0].getButton(button).performClick();
        idle();
    }
}
