/*
 * Holds a kind and a target, and offers three callbacks that read the target in different ways. k
 * turns a finished task's result into a string or an exception; onComplete acts on the target
 * according to kind; d hands the target and a value to the push manager. Only onComplete branches
 * on kind, and each branch casts the target to its own type, so kind and target must be chosen
 * together.
 */
package unnamed;

import com.obvono.common.services.VtPushNotificationManager;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;

/**
 * The messaging library's task callbacks: the continuation that turns a token request's result
 * Bundle into the token (k(ph2)) and the completion listeners of its tasks (onComplete(ph2)).
 * Moved out of CallbackDispatcher, where R8 had merged it with the app's callbacks; the bodies are
 * as they were there, kinds included. No file in the tree constructs it: the library code that
 * did is not here. The renamed library interfaces of k(ph2) and onComplete(ph2) stood in CallbackDispatcher's
 * list (xo0, yf2, v22, h10, xm1, zn0, sf2, cz, b12, fn1), which does not tell which is which; the
 * implements clause waits for those types.
 */
public final class MessagingTaskCallbacks {

    // Selects which callback body runs for the methods that are shared between several callbacks.
    public final int kind;
    public final Object target;

    /**
     * Nothing is checked here; a kind that does not fit the target shows up only when a callback
     * casts.
     */
    public MessagingTaskCallbacks(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Turns a finished task's Bundle into a string, or throws. A "registration_id" value wins,
     * then an "unregistered" value; otherwise "error" decides which IOException is thrown.
     */
    public final Object k(ph2 task) {
        // Every throwable raised inside, checked or not, leaves through the catch as the same
        // object, so callers see IOException, CancellationException or c22 exactly as thrown.
        try {
            ((eh) this.target).getClass();
            // A task of any other type ends in ClassCastException, which the catch also rethrows
            // unchanged.
            ue3 completedTask = (ue3) task;
            Object result;
            // The task's state is read under its own lock so that the cancel flag, the failure and
            // the result are seen together.
            synchronized (completedTask.a) {
                wu0.r("Task is not yet complete", completedTask.c);
                if (completedTask.d) {
                    throw new CancellationException("Task is already canceled.");
                }
                // An IOException failure is rethrown unchanged, and any other failure is wrapped
                // in c22, so callers can tell I/O problems apart.
                if (IOException.class.isInstance(completedTask.f)) {
                    // isInstance is false for a null failure, so a task with no failure falls
                    // through to the null check below.
                    throw (Throwable) IOException.class.cast(completedTask.f);
                }
                Exception exc = completedTask.f;
                if (exc != null) {
                    throw new c22(exc);
                }
                result = completedTask.e;
            }
            Bundle bundle = (Bundle) result;
            if (bundle != null) {
                // The keys are tried in order: with registration_id "a" and error "X" the result
                // is "a" and error is never read, and with only unregistered "u" the result is
                // "u".
                String string = bundle.getString("registration_id");
                if (string == null) {
                    string = bundle.getString("unregistered");
                    if (string == null) {
                        String string2 = bundle.getString("error");
                        // "RST" is reported as INSTANCE_ID_RESET, not as the raw code.
                        if ("RST".equals(string2)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (string2 != null) {
                            throw new IOException(string2);
                        }
                        // A bundle with none of the three keys is logged with a stack trace and
                        // treated as the service being unavailable.
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
                // An empty string under registration_id is returned as is; only a missing key
                // moves on to the next one.
                return string;
            }
            // A null result bundle also means SERVICE_NOT_AVAILABLE.
            throw new IOException("SERVICE_NOT_AVAILABLE");
        } catch (Throwable thrown) {
            // Passes checked IOException out through an interface method that does not declare it;
            // CancellationException passes through unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public final void onComplete(ph2 task) {
        int i = this.kind;
        Object obj = this.target;
        // Any kind other than 0 and 1 takes the default branch, so its target must be a
        // ScheduledFuture or the cast throws.
        switch (i) {
            case 0:
                // Kind 0 needs an Intent target; no case reads the task argument.
                o73.b((Intent) obj);
                return;
            case 1:
                int initFlag = k83.b;
                ((l83) obj).b.c((Object) null);
                return;
            // cancel(false) stops the scheduled future from starting but does not interrupt it if
            // it is already running.
            default:
                ((ScheduledFuture) obj).cancel(false);
                return;
        }
    }

    // Rethrows any throwable without the callback interfaces having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast runs and the throwable leaves as it
        // is. The RuntimeException return type only lets callers write "throw sneakyThrow(...)";
        // it never returns.
        throw (T) thrown;
    }

    // Moved from CallbackDispatcher: the push manager's result callback (lo0 is not in the tree).
    public final void d(Object obj) {
        // The target is cast to lo0 whatever kind holds, so d works only on instances built with
        // such a target.
        VtPushNotificationManager.handleResult((lo0) this.target, obj);
    }
}
