/*
 * Plays the device's part around the app in Robolectric: WorkManager set-up, the account service
 * that passes AccountManager.addAccount to the app's authenticator service, and running enqueued
 * work. prepare must run first in each test. startApp then drives MainActivity and serves account
 * requests until a screen starts, and open builds that screen. serveAccountRequest takes the
 * pending add future out of ShadowAccountManager through reflection and calls the authenticator on
 * a worker thread while the main looper keeps running. It then either starts the screen the
 * authenticator names or completes the future at once.
 */
package com.obvono.learningtools.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkGenerationalId;

import com.obvono.common.services.VtAuthenticatorService;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.ui.activity.MainActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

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
        // WorkManager.initialize throws when an instance already exists, and the static one would
        // still belong to an earlier test's Application.
        WorkManagerImpl.setDelegate(null); // the WorkManager of an earlier test's Application
        // With Runnable::run as the executor, WorkManager's internal tasks run on the calling
        // thread, so enqueueing takes effect during the test's own steps.
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(Runnable::run).build());
        shadowOf(app).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
        // Registering an authenticator for the app's account type lets Robolectric's
        // AccountManager accept addAccount calls for that type.
        shadowOf(AccountManager.get(app)).addAuthenticator(LearningToolsApplication.COMMON_ACCOUNT_TYPE);
    }

    /** The MainActivity instances created from now on, in order (the system destroys one after it finishes itself). */
    public static List<Activity> mainActivities() {
        // The list is live and keeps filling as MainActivity instances are created. The callback
        // is never unregistered, so it collects for the rest of the Application's life.
        List<Activity> mains = new ArrayList<>();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) {
                if (a instanceof MainActivity) {
                    mains.add(a);
                }
            }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
        return mains;
    }

    /** Starts the launcher activity and runs the app until it opens its next screen (null after 10 s). */
    public static Intent startApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setup takes MainActivity through create, start and resume, which is where the start's
        // work begins.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Each pass idles the looper, serves any waiting addAccount call, then checks for a
        // started screen. Serving inside the loop matters because the start can be waiting on an
        // account before it opens a screen. 200 passes with 50 ms sleeps make the 10 s limit.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            serveAccountRequest();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Runs the unique work of that name that the app enqueued, as the system's job scheduler would once its delay
     * and constraints are met (a connected network, which Robolectric does not report), as WorkManager's TestDriver
     * does; Volley's answers come on the main looper. Gives the work's final state.
     */
    public static WorkInfo.State runEnqueuedWork(String uniqueName) throws Exception {
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication());
        // Waits up to 500 × 20 ms, about 10 s, for the work to show up, because enqueueing can
        // happen inside main-looper work that has not run yet.
        for (int i = 0; i < 500 && enqueuedWork(uniqueName) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        WorkInfo work = enqueuedWork(uniqueName);
        if (work == null) {
            throw new AssertionError("no " + uniqueName + " work enqueued");
        }
        // startWork runs the work at once, ignoring its delay and constraints. The token names the
        // work by id and generation, so the current generation runs.
        workManager.startWork(new StartStopToken(new WorkGenerationalId(work.getId().toString(), work.getGeneration())));
        // Up to 10 s more for a finished state: succeeded, failed or cancelled. The work's server
        // answers arrive on the main looper, which is why the loop idles it.
        for (int i = 0; i < 500 && !workManager.getWorkInfoById(work.getId()).get().getState().isFinished(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        WorkInfo.State state = workManager.getWorkInfoById(work.getId()).get().getState();
        if (!state.isFinished()) {
            throw new AssertionError(uniqueName + " work did not finish");
        }
        return state;
    }

    /** The unique work of that name that waits to run, or null. */
    public static WorkInfo enqueuedWork(String uniqueName) throws Exception {
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication());
        // Only ENQUEUED entries count, and the first one found is returned. Running or finished
        // entries under the same unique name are skipped.
        for (WorkInfo info : workManager.getWorkInfosForUniqueWork(uniqueName).get()) {
            if (info.getState() == WorkInfo.State.ENQUEUED) {
                return info;
            }
        }
        return null;
    }

    /** Creates the screen an intent names (or, naming none, the one its action resolves to) and lets its first work run. */
    public static Activity open(Intent intent) throws Exception {
        // An intent with only an action gets the activity the package manager resolves it to, so
        // its class can be loaded by name.
        if (intent.getComponent() == null) {
            ActivityInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
            intent.setComponent(new ComponentName(resolved.packageName, resolved.name));
        }
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // A fixed 40 rounds of idling and a 50 ms sleep, about 2 s, always run with no condition,
        // so the screen's first loads and posted work finish before the caller looks.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return activity;
    }

    /**
     * The account service's part, for the addAccount call waiting in AccountManager (if any): binds the app's
     * authenticator service and asks it to add the account of the token type asked for (a guest's without
     * AccountServiceHost). A screen the authenticator names is started from the asking activity, and the call ends
     * with that screen's answer. True when a call was waiting.
     */
    public static boolean serveAccountRequest() throws Exception {
        // Reading the next options also removes them, and null means no call is waiting. That is
        // why startApp can call this on every pass.
        Bundle options = shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).getNextAddAccountOptions();
        if (options == null) {
            return false;
        }
        // The shadow keeps the waiting future in the static field pendingAddFuture. Clearing it
        // after reading keeps the same request from being served twice.
        Field pending = ShadowAccountManager.class.getDeclaredField("pendingAddFuture");
        pending.setAccessible(true);
        Object future = pending.get(null);
        pending.set(null, null);
        // The token type defaults to "anonymous" when nothing was recorded. Clearing it keeps one
        // request's type from carrying over into the next.
        String tokenType = AccountServiceHost.requestedTokenType == null ? "anonymous" : AccountServiceHost.requestedTokenType;
        AccountServiceHost.requestedTokenType = null;
        Bundle answer = addAccountThroughService(options, tokenType, future);
        // A KEY_INTENT means the authenticator wants a screen. It is started from the activity
        // that called addAccount, read from the future's activity field, and the future stays
        // pending until that screen answers through the response's later callbacks.
        Intent screen = answer.getParcelable(AccountManager.KEY_INTENT);
        if (screen != null) {
            Field activity = future.getClass().getDeclaredField("activity");
            activity.setAccessible(true);
            ((Activity) activity.get(future)).startActivity(screen);
        } else {
            // Without a screen, the first answer already carries the result, so the waiting call
            // is completed now.
            completePendingAdd(future, answer, null);
        }
        return true;
    }

    /** Asks the authenticator; its first answer is returned, a later one (from its screen) ends the call. */
    private static Bundle addAccountThroughService(Bundle options, String tokenType, Object future) throws Exception {
        // The service is created and bound through Robolectric, and its binder is turned into the
        // authenticator interface, as the system would do.
        IAccountAuthenticator authenticator = IAccountAuthenticator.Stub.asInterface(Robolectric
                .setupService(VtAuthenticatorService.class).onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)));
        // The capacity-one queue carries only the first answer back to this thread. The flag sends
        // every later answer to completePendingAdd instead.
        BlockingQueue<Bundle> answer = new ArrayBlockingQueue<>(1);
        AtomicBoolean answered = new AtomicBoolean();
        // The call runs on its own thread because the authenticator's requests are answered on the
        // main looper, which the loop below keeps running.
        new Thread(() -> {
            try {
                authenticator.addAccount(new IAccountAuthenticatorResponse.Stub() {
                    @Override
                    public void onResult(Bundle value) {
                        if (answered.getAndSet(true)) {
                            completePendingAdd(future, value, null);
                        } else {
                            answer.add(value);
                        }
                    }

                    @Override
                    public void onRequestContinued() {
                    }

                    @Override
                    public void onError(int code, String message) {
                        if (answered.getAndSet(true)) {
                            // A later error completes the call with a failure: a cancel becomes
                            // OperationCanceledException and any other code becomes
                            // AuthenticatorException.
                            completePendingAdd(future, Bundle.EMPTY, code == AccountManager.ERROR_CODE_CANCELED
                                    ? new OperationCanceledException(message) : new AuthenticatorException(message));
                        } else {
                            // A first error comes back as an empty bundle. With no KEY_INTENT in
                            // it, serveAccountRequest completes the call with an empty result and
                            // no failure.
                            answer.add(Bundle.EMPTY);
                        }
                    }
                }, LearningToolsApplication.COMMON_ACCOUNT_TYPE, tokenType, null, options);
            } catch (Exception e) {
                // An exception from the call itself ends the wait in the same way.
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

    /** Gives the authenticator's answer (or failure) to the addAccount call that waits in Robolectric's AccountManager. */
    private static void completePendingAdd(Object future, Bundle answer, Exception failure) {
        try {
            // The answer is merged into the future's resultBundle, the superclass's exception
            // field is set on failure, and then the superclass's start method is invoked. All
            // three are reached through reflection, and any reflection error becomes an
            // IllegalStateException.
            Field bundle = future.getClass().getDeclaredField("resultBundle");
            bundle.setAccessible(true);
            ((Bundle) bundle.get(future)).putAll(answer);
            if (failure != null) {
                Field exception = future.getClass().getSuperclass().getDeclaredField("exception");
                exception.setAccessible(true);
                exception.set(future, failure);
            }
            Method start = future.getClass().getSuperclass().getDeclaredMethod("start");
            start.setAccessible(true);
            start.invoke(future);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
