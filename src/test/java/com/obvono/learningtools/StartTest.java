/*
 * Starts the app from its launcher twice against the server that WithStandInServer provides. On a
 * fresh install, the first start must open FindTutorDrawerActivity, register exactly one user on
 * the server and leave one account of the app's type on the device. The second start must reuse
 * both. AppHost.prepare has to run before startApp, because it sets up WorkManager, the account
 * permission and the authenticator that the start depends on.
 */
package com.obvono.learningtools;

import static org.junit.Assert.assertEquals;

import android.accounts.AccountManager;
import android.content.Intent;

import com.obvono.common.CommonUser;
import com.obvono.learningtools.host.AppHost;
import com.obvono.learningtools.host.PlayServicesHost;
import com.obvono.learningtools.ui.activity.FindTutorDrawerActivity;
import com.obvono.learningtools.host.WithStandInServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The start, from the launcher activity through the Application against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesHost.class, instrumentedPackages = "com.google.android.gms.common")
public class StartTest extends WithStandInServer {
    @Test
    public void aNewInstallMakesAGuestAndOpensTheFirstScreenAndTheNextStartKeepsIt() throws Exception {
        AppHost.prepare();
        AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());

        Intent first = AppHost.startApp();
        assertEquals(FindTutorDrawerActivity.class.getName(), first.getComponent().getClassName());
        // The server must hold exactly one user id, and it must be the one CommonUser reports
        // after the start.
        assertEquals(List.of(CommonUser.getUserId()), server.userIds());
        assertEquals(1, accounts.getAccountsByType(LearningToolsApplication.COMMON_ACCOUNT_TYPE).length);

        Intent again = AppHost.startApp();
        assertEquals(FindTutorDrawerActivity.class.getName(), again.getComponent().getClassName());
        // If the second start created another guest, this count would be 2 and a second account
        // would exist. Staying at 1 shows the saved account was found and reused.
        assertEquals(1, server.userIds().size());
        assertEquals(1, accounts.getAccountsByType(LearningToolsApplication.COMMON_ACCOUNT_TYPE).length);
    }
}
