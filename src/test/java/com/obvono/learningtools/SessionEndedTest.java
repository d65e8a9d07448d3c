/*
 * Registers the guest as a user, has the server revoke that user's sessions, and checks what
 * happens on the next entry into MainActivity. That entry must lead to the sign-in view, and
 * signing in there must return to the drawer screen as the same user. The first-run prompt is
 * declined and the first MainActivity destroyed before anything else, so the later MainActivity is
 * a new instance. A request count taken at revocation limits the checked requests to those made
 * afterwards.
 */
package com.obvono.learningtools;

import static com.obvono.learningtools.host.AccountSteps.clickDrawerItem;
import static com.obvono.learningtools.host.AccountSteps.fillRegisterForm;
import static com.obvono.learningtools.host.AccountSteps.nextStarted;
import static com.obvono.learningtools.host.AccountSteps.runUntil;
import static com.obvono.learningtools.host.AccountSteps.servedAccountScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.obvono.learningtools.host.AccountSteps.shownFirstRunPrompt;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.obvono.common.CommonUser;
import com.obvono.common.ui.activity.VtAccountAuthenticatorActivity;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.host.AccountServiceHost;
import com.obvono.learningtools.host.AppHost;
import com.obvono.learningtools.host.PlayServicesHost;
import com.obvono.learningtools.ui.activity.MainActivity;
import com.obvono.learningtools.ui.activity.PracticeTestListDrawerActivity;
import com.obvono.learningtools.host.WithStandInServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** MainActivity's start sends a registered user whose session the server has ended to the sign-in view (handleMissingUser), and the sign-in goes on to the screen asked for. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesHost.class, AccountServiceHost.class}, instrumentedPackages = "com.google.android.gms.common")
public class SessionEndedTest extends WithStandInServer {
    @Test
    public void aRegisteredUserWhoseSessionEndedIsSentToSignInWhenTheDrawerEntersTheStartAgain() throws Exception {
        // mainActivities is read before startApp, and its first element is the MainActivity this
        // start creates.
        List<Activity> mains = AppHost.mainActivities();
        AppHost.prepare();
        Activity first = AppHost.open(AppHost.startApp());
        // The first run's question-of-the-day prompt finishes MainActivity, and the system destroys it.
        shownFirstRunPrompt().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Two rounds let the decline finish MainActivity before the test destroys it by hand.
        runUntil(() -> false, 2);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(mains.get(0));

        // Drawer item 9 opens the account screen for registering. After submitting, the test waits
        // until that screen finishes and the current user is no longer anonymous.
        clickDrawerItem(first, 9);
        Activity register = AppHost.open(servedAccountScreen());
        fillRegisterForm(register, "Grace", "Hopper", "grace@example.com", "cobol1959");
        register.findViewById(R.id.register_button).performClick();
        runUntil(() -> register.isFinishing() && CommonUser.getUser() != null && !CommonUser.getUser().getIsAnonymous());
        // The registered user's id is kept so the final check can prove that sign-in restored the
        // same user.
        long grace = CommonUser.getUser().getUserId();

        // The server ends the session; the drawer's next item enters MainActivity again, whose start finds it refused.
        server.revokeSessions(grace);
        int before = server.requests().size();
        // Drawer item 1 starts MainActivity again, and its start must ask the server for GET
        // users/me.
        clickDrawerItem(first, 1);
        Intent again = nextStarted(MainActivity.class.getName());
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        AppHost.open(again);
        Intent onboarding = servedAccountScreen();
        // The account screen must open on the sign-in view, passed as an int extra; the default of
        // -1 makes the check fail if the extra is absent.
        assertEquals(VtAccountAuthenticatorActivity.InitialViewOptions.SIGNIN.getValue(),
                onboarding.getIntExtra("onboard_activity_initial_view", -1));
        assertTrue(server.requests().subList(before, server.requests().size()).contains("GET users/me"));

        Activity signIn = AppHost.open(onboarding);
        ((TextView) signIn.findViewById(R.id.email)).setText("grace@example.com");
        ((TextView) signIn.findViewById(R.id.password)).setText("cobol1959");
        signIn.findViewById(R.id.sign_in_button).performClick();
        runUntil(signIn::isFinishing);
        // Signing in must call POST devices/authenticate and then start
        // PracticeTestListDrawerActivity.
        assertTrue(server.requests().subList(before, server.requests().size()).contains("POST devices/authenticate"));
        assertEquals(PracticeTestListDrawerActivity.class.getName(),
                nextStarted(PracticeTestListDrawerActivity.class.getName()).getComponent().getClassName());
        assertEquals(grace, CommonUser.getUser().getUserId());
    }
}
