/*
 * Confirms that the guest dialog's reset content removes the guest account, starts MainActivity
 * again, and ends with a different guest. The old guest's user_id is read from AccountManager
 * first and compared with the new account's at the end.
 */
package com.obvono.learningtools;

import static com.obvono.learningtools.host.AccountSteps.clickDrawerItem;
import static com.obvono.learningtools.host.AccountSteps.nextStarted;
import static com.obvono.learningtools.host.AccountSteps.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.host.AppHost;
import com.obvono.learningtools.host.PlayServicesHost;
import com.obvono.learningtools.ui.activity.MainActivity;
import com.obvono.learningtools.host.WithStandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The guest dialog's "reset content", confirmed, removes the guest account and starts the app anew with a new guest. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesHost.class, instrumentedPackages = "com.google.android.gms.common")
public class ResetContentTest extends WithStandInServer {
    @Test
    public void theGuestDialogsResetContentRemovesTheGuestAccountAndStartsTheAppAnewWithANewGuest() throws Exception {
        AppHost.prepare();
        Activity first = AppHost.open(AppHost.startApp());
        AccountManager accounts = AccountManager.get(first);
        // Reads the first account of the common type; the app's start must have created one, or
        // index 0 fails.
        String oldGuest = accounts.getUserData(accounts.getAccountsByType(LearningToolsApplication.COMMON_ACCOUNT_TYPE)[0], "user_id");

        // Drawer item 8 shows the guest dialog. runUntil with a condition that never holds simply
        // runs five rounds, so the confirmation dialog has time to appear.
        clickDrawerItem(first, 8);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_reset_content).performClick();
        runUntil(() -> false, 5);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After confirming, a MainActivity start must be queued and no account of the type may
        // remain.
        Intent again = nextStarted(MainActivity.class.getName());
        assertNotNull(again);
        assertEquals(0, accounts.getAccountsByType(LearningToolsApplication.COMMON_ACCOUNT_TYPE).length);

        AppHost.open(again);
        // Tries up to 100 times to serve the account request the new start makes, running one
        // round between tries. Afterwards the first activity's class must be started again, and
        // exactly one account must exist with a new user_id.
        for (int i = 0; i < 100 && !AppHost.serveAccountRequest(); i++) {
            runUntil(() -> false, 1);
        }
        assertNotNull(nextStarted(first.getClass().getName()));
        Account[] now = accounts.getAccountsByType(LearningToolsApplication.COMMON_ACCOUNT_TYPE);
        assertEquals(1, now.length);
        assertNotEquals(oldGuest, accounts.getUserData(now[0], "user_id"));
    }
}
