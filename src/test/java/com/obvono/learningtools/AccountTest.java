/*
 * Walks a guest through registration and then a profile edit against the local API server. The app
 * starts with one anonymous account, and the test remembers that account's user_id. Drawer item 9
 * leads to the onboarding screen, where the register form is filled and submitted; runUntil then
 * waits until exactly one account remains and item 9 is gone. The registered account must keep the
 * guest's user_id. The profile part uses drawer item 8 and looks the dialog up by its "profile"
 * tag each time, because the dialog goes away after a save.
 */
package com.obvono.learningtools;

import static com.obvono.learningtools.host.AccountSteps.clickDrawerItem;
import static com.obvono.learningtools.host.AccountSteps.fillRegisterForm;
import static com.obvono.learningtools.host.AccountSteps.hasDrawerItem;
import static com.obvono.learningtools.host.AccountSteps.runUntil;
import static com.obvono.learningtools.host.AccountSteps.servedAccountScreen;
import static com.obvono.learningtools.host.Waits.progressShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.host.AccountServiceHost;
import com.obvono.learningtools.host.AppHost;
import com.obvono.learningtools.host.PlayServicesHost;
import com.obvono.learningtools.ui.activity.OnboardActivity;
import com.obvono.learningtools.host.WithStandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ProfileDialogFragment;

/** A guest registers through the drawer's Sign in item and ends signed in as that user; the profile dialog refuses an empty first name and saves a new one. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesHost.class, AccountServiceHost.class}, instrumentedPackages = "com.google.android.gms.common")
public class AccountTest extends WithStandInServer {
    @Test
    public void aGuestRegistersThroughTheDrawersSignInItemThenChangesTheNameInTheProfile() throws Exception {
        AppHost.prepare();
        Activity first = AppHost.open(AppHost.startApp());
        AccountManager accounts = AccountManager.get(first);
        // Index 0 relies on the start having created exactly one account of the common type, the
        // anonymous guest.
        Account guest = accounts.getAccountsByType(LearningToolsApplication.COMMON_ACCOUNT_TYPE)[0];
        assertEquals("anonymous", accounts.getUserData(guest, "auth_token_type"));
        // The guest's id is kept so it can be compared with the registered account's id after
        // sign-up.
        String guestId = accounts.getUserData(guest, "user_id");

        // Drawer entries are addressed by fixed position: 9 is Sign in while the user is a guest,
        // and 8 is the profile entry.
        clickDrawerItem(first, 9);
        // servedAccountScreen yields the intent the account flow started, so the screen opened is
        // the one the app chose, and it is checked to be OnboardActivity.
        Activity onboard = AppHost.open(servedAccountScreen());
        assertEquals(OnboardActivity.class, onboard.getClass());
        fillRegisterForm(onboard, "Ada", "Lovelace", "ada@example.com", "engine1843");
        onboard.findViewById(R.id.register_button).performClick();
        // Registration finishes asynchronously; the wait ends once the account list has a single
        // entry again and the drawer no longer offers item 9.
        runUntil(() -> accounts.getAccountsByType(LearningToolsApplication.COMMON_ACCOUNT_TYPE).length == 1
                && !hasDrawerItem(first, 9));

        assertTrue(onboard.isFinishing());
        Account[] now = accounts.getAccountsByType(LearningToolsApplication.COMMON_ACCOUNT_TYPE);
        assertEquals("ada@example.com", now[0].name);
        assertEquals("registered_user", accounts.getUserData(now[0], "auth_token_type"));
        // The user_id is unchanged from the guest's, so the registered account carries the guest's
        // identity rather than a new one.
        assertEquals(guestId, accounts.getUserData(now[0], "user_id"));
        assertFalse(hasDrawerItem(first, 9));

        // Profile: the registered user's dialog refuses an empty first name, then saves a new one.
        clickDrawerItem(first, 8);
        ProfileDialogFragment profile = profileDialog(first);
        // firstName is cast to TextView only to read and set its text; the field's own declared
        // type is left as it is.
        assertEquals("Ada", ((TextView) profile.binding.firstName).getText().toString());
        ((TextView) profile.binding.firstName).setText("");
        profile.getView().findViewById(R.id.button_profile_save).performClick();
        // A condition that never holds makes runUntil simply let queued work run for its bounded
        // while, giving the refusal dialog time to appear.
        runUntil(() -> false, 10);
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) refusal.findViewById(R.id.wrap_text)).getText().toString()
                .contains(first.getString(R.string.profile_error_first_name_required)));
        // The refusal must come before any network call, so no PUT users/me may have been recorded
        // yet.
        assertFalse(server.requests().contains("PUT users/me"));
        refusal.dismiss();

        ((TextView) profile.binding.firstName).setText("Augusta");
        profile.getView().findViewById(R.id.button_profile_save).performClick();
        // Waits until the PUT has been recorded and no fragment carries the "profile" tag any
        // more.
        runUntil(() -> server.requests().contains("PUT users/me") && profileDialog(first) == null);
        // A further bounded run lets the progress indicator finish before it is checked.
        runUntil(() -> false, 20);
        assertFalse(progressShown(first));
        clickDrawerItem(first, 8);
        // Reopening the profile shows the new name, so the change came back from the save and is
        // not just text left in the old dialog's field.
        assertEquals("Augusta", ((TextView) profileDialog(first).binding.firstName).getText().toString());
    }

    // Returns null when no fragment has the "profile" tag, and the wait above depends on that.
    private static ProfileDialogFragment profileDialog(Activity screen) {
        return (ProfileDialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("profile");
    }
}
