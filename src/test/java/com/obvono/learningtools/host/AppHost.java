package com.obvono.learningtools.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.obvono.common.services.VtAuthenticatorService;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.ui.activity.MainActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAccountManager;

/**
 * What the phone does around the app, where Robolectric does not: androidx.startup's WorkManager set-up, and the
 * system's account service, which hands AccountManager.addAccount to the app's authenticator service. Starts the
 * app from its launcher activity and gives back the screen the start opens.
 */
public final class AppHost {
    private AppHost() {
    }

    /** Sets up what the manifest's providers and the account service would; once per Application. */
    public static void prepare() {
        Application app = RuntimeEnvironment.getApplication();
        WorkManagerImpl.setDelegate(null); // the WorkManager of an earlier test's Application
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(Runnable::run).build());
        shadowOf(app).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
        shadowOf(AccountManager.get(app)).addAuthenticator(LearningToolsApplication.COMMON_ACCOUNT_TYPE);
    }

    /** Starts the launcher activity and runs the app until it opens its next screen (null after 10 s). */
    public static Intent startApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAccountManager accounts = shadowOf(AccountManager.get(app));
        Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Bundle options = accounts.getNextAddAccountOptions();
            if (options != null) {
                completePendingAdd(addAccountThroughService(options));
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** Creates the screen an intent names and lets its first work run. */
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return activity;
    }

    /** The account service's part: binds the app's authenticator service and asks it to add the account. */
    private static Bundle addAccountThroughService(Bundle options) throws Exception {
        IAccountAuthenticator authenticator = IAccountAuthenticator.Stub.asInterface(Robolectric
                .setupService(VtAuthenticatorService.class).onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)));
        BlockingQueue<Bundle> answer = new ArrayBlockingQueue<>(1);
        new Thread(() -> {
            try {
                authenticator.addAccount(new IAccountAuthenticatorResponse.Stub() {
                    @Override
                    public void onResult(Bundle value) {
                        answer.add(value);
                    }

                    @Override
                    public void onRequestContinued() {
                    }

                    @Override
                    public void onError(int code, String message) {
                        answer.add(Bundle.EMPTY);
                    }
                }, LearningToolsApplication.COMMON_ACCOUNT_TYPE, "anonymous", null, options);
            } catch (Exception e) {
                answer.add(Bundle.EMPTY);
            }
        }).start();
        // The authenticator's requests are answered on the main looper, which runs while it waits.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Bundle result = answer.poll(50, TimeUnit.MILLISECONDS);
            if (result != null) {
                return result;
            }
        }
        return Bundle.EMPTY;
    }

    /** Gives the authenticator's answer to the addAccount call that waits in Robolectric's AccountManager. */
    private static void completePendingAdd(Bundle answer) throws Exception {
        Field pending = ShadowAccountManager.class.getDeclaredField("pendingAddFuture");
        pending.setAccessible(true);
        Object future = pending.get(null);
        Field bundle = future.getClass().getDeclaredField("resultBundle");
        bundle.setAccessible(true);
        ((Bundle) bundle.get(future)).putAll(answer);
        Method start = future.getClass().getSuperclass().getDeclaredMethod("start");
        start.setAccessible(true);
        start.invoke(future);
        pending.set(null, null);
    }
}
