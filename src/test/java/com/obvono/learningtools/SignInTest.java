/*
 * Drives sign-in end to end in the app hosted under Robolectric, with Play services and the
 * account service shadowed, and checks the token parsing, error parsing and retry policy a sign-in
 * relies on. In the first test AppHost starts the app, a drawer item opens the guest dialog, the
 * account screen served next takes the credentials, and runUntil pumps until the server has seen
 * the authenticate request. The number of accounts in AccountManager shows whether a sign-in added
 * one.
 */
package com.obvono.learningtools;

import static com.obvono.learningtools.host.AccountSteps.clickDrawerItem;
import static com.obvono.learningtools.host.AccountSteps.hasDrawerItem;
import static com.obvono.learningtools.host.AccountSteps.nextStarted;
import static com.obvono.learningtools.host.AccountSteps.runUntil;
import static com.obvono.learningtools.host.AccountSteps.servedAccountScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.obvono.common.CommonUser;
import com.obvono.common.api.GsonRequest;
import com.obvono.common.api.NetworkErrorResponseParser;
import com.obvono.common.util.JwtUtil;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.host.AccountServiceHost;
import com.obvono.learningtools.host.AppHost;
import com.obvono.learningtools.host.PlayServicesHost;
import com.obvono.learningtools.host.WithStandInServer;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A guest's profile item shows the guest dialog; its "sign in as another user" opens the sign-in view, where
 * a wrong password shows the server's error and adds no account, and the right one signs that user in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesHost.class, AccountServiceHost.class}, instrumentedPackages = "com.google.android.gms.common")
public class SignInTest extends WithStandInServer {
    @Test
    public void aGuestsProfileItemShowsTheGuestDialogWhoseSignInAsAnotherUserRefusesAWrongPasswordThenSignsIn() throws Exception {
        // Registers the account on the server with an email, a first and last name and a password.
        server.registerUser("grace@example.com", "Grace", "Hopper", "cobol1959");
        AppHost.prepare();
        Activity first = AppHost.open(AppHost.startApp());
        clickDrawerItem(first, 8);
        Dialog guestDialog = ShadowDialog.getLatestDialog();
        assertTrue(guestDialog.isShowing());
        assertNotNull(guestDialog.findViewById(R.id.button_reset_content));
        assertNotNull(guestDialog.findViewById(R.id.button_convert_account));
        // The dialog's negative button is its close button.
        assertEquals(first.getString(R.string.button_close),
                ((androidx.appcompat.app.AlertDialog) guestDialog).getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        guestDialog.findViewById(R.id.button_sign_in_other).performClick();
        Activity onboard = AppHost.open(servedAccountScreen());
        ((TextView) onboard.findViewById(R.id.email)).setText("grace@example.com");
        ((TextView) onboard.findViewById(R.id.password)).setText("not-the-password");
        onboard.findViewById(R.id.sign_in_button).performClick();
        // Waits until the server has received the authenticate request and a newer dialog has
        // replaced the guest dialog.
        runUntil(() -> server.requests().contains("POST devices/authenticate") && ShadowDialog.getLatestDialog() != guestDialog);
        // A condition that never holds makes runUntil keep pumping pending work up to the bound of
        // 10.
        runUntil(() -> false, 10);

        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        // endsWith, because the shown message carries a prefix before the server's text.
        assertTrue(shadowOf(error).getMessage().toString().endsWith("Invalid email or password"));
        assertFalse(onboard.isFinishing());
        Account[] accounts = AccountManager.get(first).getAccountsByType(LearningToolsApplication.COMMON_ACCOUNT_TYPE);
        // The failed attempt left the guest as the only account.
        assertEquals(1, accounts.length);
        assertEquals("Guest", accounts[0].name);

        // The error dialog is dismissed before trying again on the same screen.
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((TextView) onboard.findViewById(R.id.password)).setText("cobol1959");
        onboard.findViewById(R.id.sign_in_button).performClick();
        runUntil(onboard::isFinishing);
        Activity signedIn = AppHost.open(nextStarted(first.getClass().getName()));
        assertEquals("Grace", CommonUser.getUser().getFirstName());
        // Two accounts: the guest one is kept and the signed-in user's is added.
        assertEquals(2, AccountManager.get(first).getAccountsByType(LearningToolsApplication.COMMON_ACCOUNT_TYPE).length);
        assertFalse(hasDrawerItem(signedIn, 9));
    }

    /** What a sign-in reads from the server: its base64url token (a role, an expiry 10 days off), an error with null fields. */
    @Test
    public void aBase64urlTokenAndAnErrorWithNullFieldsAreRead() {
        // Expiry in seconds since the epoch, ten days from now.
        long expiry = System.currentTimeMillis() / 1000 + 10 * 24 * 3600;
        String claims = "{\"roles\":[\"client\"],\"name\":\"??>\",\"exp\":" + expiry + "}";
        String payload = Base64.getUrlEncoder().withoutPadding().encodeToString(claims.getBytes(StandardCharsets.UTF_8));
        // Confirms the payload uses the base64url alphabet, so the parser must decode it as
        // url-safe.
        assertTrue(payload.contains("_"));
        JwtUtil token = new JwtUtil("e30." + payload + ".c2ln");
        assertTrue(token.isClientRole());
        // A token ten days from expiry is already due for renewal.
        assertTrue(token.shouldRenewToken());

        // With a null message, the error field's text is reported.
        assertEquals("Server reported: Invalid email or password", NetworkErrorResponseParser.parseError(422,
                "{\"message\":null,\"error\":\"Invalid email or password\"}".getBytes(StandardCharsets.UTF_8), ""));
        // With a message present, it is reported, and the extra null field is ignored.
        assertEquals("Server reported: Down for upkeep", NetworkErrorResponseParser.parseError(503,
                "{\"message\":\"Down for upkeep\",\"scheduled_start\":null}".getBytes(StandardCharsets.UTF_8), ""));
    }

    /** A request that timed out and was sent again leaves the next request its own retry. */
    @Test
    public void aRetriedRequestLeavesTheNextItsOwnRetry() throws Exception {
        Request first = new GsonRequest<>(Request.Method.GET, server.baseUrl(), Object.class, response -> { }, error -> { });
        // The first request uses up one retry on a timeout.
        first.getRetryPolicy().retry(new TimeoutError());
        Request next = new GsonRequest<>(Request.Method.GET, server.baseUrl(), Object.class, response -> { }, error -> { });
        next.getRetryPolicy().retry(new TimeoutError());
        // Counts are kept per request: the next one's count is 1, not 2.
        assertEquals(1, next.getRetryPolicy().getCurrentRetryCount());
    }
}
