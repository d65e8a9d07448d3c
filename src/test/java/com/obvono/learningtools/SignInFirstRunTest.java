/*
 * Declines the first-run prompt, checks that MainActivity is finishing, and destroys it. It then
 * uses the guest dialog's sign-in-as-another-user button to sign in a user the server already
 * holds. The test passes once drawer item 9 is gone and the current user has that user's first
 * name and email.
 */
package com.obvono.learningtools;

import static com.obvono.learningtools.host.AccountSteps.clickDrawerItem;
import static com.obvono.learningtools.host.AccountSteps.hasDrawerItem;
import static com.obvono.learningtools.host.AccountSteps.runUntil;
import static com.obvono.learningtools.host.AccountSteps.servedAccountScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.obvono.learningtools.host.AccountSteps.shownFirstRunPrompt;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.obvono.common.CommonUser;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.host.AccountServiceHost;
import com.obvono.learningtools.host.AppHost;
import com.obvono.learningtools.host.PlayServicesHost;
import com.obvono.learningtools.host.WithStandInServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * On the first run, after the question-of-the-day prompt has finished MainActivity, the guest dialog's
 * "sign in as another user" still opens the sign-in view, and the drawer screen ends signed in as that user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesHost.class, AccountServiceHost.class}, instrumentedPackages = "com.google.android.gms.common")
public class SignInFirstRunTest extends WithStandInServer {
    @Test
    public void afterTheFirstRunPromptTheGuestDialogStillSignsInAnotherUser() throws Exception {
        // The user is registered on the server up front, so these credentials sign in without any
        // register step.
        server.registerUser("grace@example.com", "Grace", "Hopper", "cobol1959");
        List<Activity> mains = AppHost.mainActivities();
        AppHost.prepare();
        Activity first = AppHost.open(AppHost.startApp());
        shownFirstRunPrompt().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        runUntil(() -> false, 2);
        assertTrue(mains.get(0).isFinishing());
        // The decline must leave the first MainActivity finishing; destroying it runs the rest of
        // the flow without that activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(mains.get(0));

        clickDrawerItem(first, 8);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_sign_in_other).performClick();
        Activity onboard = AppHost.open(servedAccountScreen());
        ((TextView) onboard.findViewById(R.id.email)).setText("grace@example.com");
        ((TextView) onboard.findViewById(R.id.password)).setText("cobol1959");
        onboard.findViewById(R.id.sign_in_button).performClick();
        // Waits for all three conditions together, because the drawer update and the user change
        // can arrive in different rounds. Item 9 is shown for the guest and absent after sign-in,
        // as SignInTest also checks.
        runUntil(() -> !hasDrawerItem(first, 9) && CommonUser.getUser() != null && "Grace".equals(CommonUser.getUser().getFirstName()));

        assertTrue(onboard.isFinishing());
        assertFalse(hasDrawerItem(first, 9));
        assertEquals("grace@example.com", CommonUser.getUser().getEmail());
    }
}
