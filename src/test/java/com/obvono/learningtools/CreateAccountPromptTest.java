/*
 * Follows a guest from the usage threshold to the register form. After the first screen opens, the
 * usage count is raised and the drawer screen is opened again, which must start
 * CreateAccountActivity. That prompt intent is opened twice: once to decline and once to accept.
 * Accepting hands the result back to the drawer by hand, and the account screen it starts is
 * opened next. Submitting the form with an empty e-mail must show the required-e-mail message,
 * leave the three account requests unsent, and keep the single guest account.
 */
package com.obvono.learningtools;

import static com.obvono.learningtools.host.AccountSteps.fillRegisterForm;
import static com.obvono.learningtools.host.AccountSteps.nextStarted;
import static com.obvono.learningtools.host.AccountSteps.runUntil;
import static com.obvono.learningtools.host.AccountSteps.servedAccountScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.obvono.learningtools.ui.activity.CreateAccountActivity;

import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.host.AccountServiceHost;
import com.obvono.learningtools.host.AppHost;
import com.obvono.learningtools.host.PlayServicesHost;
import com.obvono.learningtools.host.WithStandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Past the usage count a guest is prompted to create an account; "not now" closes the prompt, "create account" opens the register form, which refuses an empty e-mail before any request. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesHost.class, AccountServiceHost.class}, instrumentedPackages = "com.google.android.gms.common")
public class CreateAccountPromptTest extends WithStandInServer {
    @Test
    public void theCreateAccountPromptLeadsToTheRegisterFormWhichRefusesAnEmptyEmailBeforeAnyRequest() throws Exception {
        AppHost.prepare();
        Intent firstIntent = AppHost.startApp();
        AppHost.open(firstIntent);
        // The guest's use so far (a finished practice test counts 100); the next drawer screen checks it.
        LearningToolsApplication.addUsageCount(100);
        Activity drawer = AppHost.open(firstIntent);
        // nextStarted finds the intent started for that class name, and the assert proves the
        // prompt was triggered.
        Intent prompt = nextStarted(CreateAccountActivity.class.getName());
        assertNotNull(prompt);

        // A copy of the intent is opened first, so the original stays untouched for the second
        // launch and for receiveResult below.
        Activity notNow = AppHost.open(new Intent(prompt));
        notNow.findViewById(R.id.button_not_now).performClick();
        assertTrue(notNow.isFinishing());
        // Declining finishes the prompt with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(notNow).getResultCode());

        Activity create = AppHost.open(prompt);
        create.findViewById(R.id.button_create_account).performClick();
        assertTrue(create.isFinishing());
        // The create screen's result code is delivered to the drawer by hand, as if the prompt had
        // returned; the account screen is then taken from whatever was started after that.
        shadowOf(drawer).receiveResult(prompt, shadowOf(create).getResultCode(), null);
        Activity onboard = AppHost.open(servedAccountScreen());
        fillRegisterForm(onboard, "Ada", "Lovelace", "", "engine1843");
        onboard.findViewById(R.id.register_button).performClick();
        // With no condition to meet, runUntil simply lets queued work run for a bounded while so
        // the refusal dialog can appear.
        runUntil(() -> false, 10);

        Dialog refusal = ShadowDialog.getLatestDialog();
        assertEquals(onboard.getString(com.obvono.common.R.string.required_email),
                ((TextView) refusal.findViewById(R.id.wrap_text)).getText().toString());
        // None of the sync, upgrade or account-creation requests may have gone out, because the
        // empty e-mail is refused before any of them.
        for (String request : new String[] {"GET devices/sync_time", "PUT users/me/upgrade", "POST devices/create_account"}) {
            assertFalse(request, server.requests().contains(request));
        }
        // Exactly one account of the common type remains: the guest's.
        assertEquals(1, AccountManager.get(onboard).getAccountsByType(LearningToolsApplication.COMMON_ACCOUNT_TYPE).length);
    }
}
