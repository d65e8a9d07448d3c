/*
 * Runs one of many small deferred actions, chosen by the integer kind given at construction,
 * against an untyped target and payload that each case casts to the types it needs. A kind paired
 * with objects of the wrong types fails in run() with ClassCastException. Several cases lock a
 * shared object before touching its state: a binding's lock, a MessengerConnection's monitor, or a
 * CompletionBridge's mapper. The task cases pass a PendingTask's outcome on to a CompletionSource
 * or CompletionBridge and may register listeners on the task that a continuation returns.
 */
package unnamed;

import android.app.Application;
import android.graphics.Typeface;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledExecutorService;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Both constructors fill the same three fields and differ only in parameter order, so check
     * which one a caller uses before assuming which argument becomes target and which becomes
     * payload.
     */
    public DispatchTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public DispatchTask(Object payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Under the binding's lock, maps the payload through the binding's mapper, then stores and
     * reports the result only when it differs from the current value. Traces: current null and
     * mapped null gives no change; current null and mapped 5 gives a change; current 5 and mapped
     * 5 gives none; current 5 and mapped null gives a change, because equals(null) is false.
     */
    private void updateSelectedValue() {
        boolean changed;
        TutorListBinding tutorListBinding = (TutorListBinding) this.target;
        synchronized (tutorListBinding.lock) {
            Object apply = ((ValueMapper) tutorListBinding.mapper).apply(this.payload);
            TutorListBinding tutorListBinding2 = (TutorListBinding) this.target;
            if (tutorListBinding2.value != null || apply == null) {
                changed = (tutorListBinding2.value == null || tutorListBinding2.value.equals(apply)) ? false : true;
            } else {
                changed = true;
            }
            if (changed) {
                ((TutorListBinding) this.target).value = apply;
                ((ValueListener) ((TutorListBinding) this.target).listener).onChanged(apply);
            }
        }
    }

    /**
     * Holding the monitor of field b, it sets a new UpdateResult on d when c is true, and
     * otherwise passes the payload ValueProvider to d.setFuture.
     */
    private void dispatchWorkerState() {
        ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
        synchronized (constraintTrackingWorker.b) {
            if (constraintTrackingWorker.c) {
                constraintTrackingWorker.d.setResult(new UpdateResult());
            } else {
                constraintTrackingWorker.d.setFuture((ValueProvider) this.payload);
            }
        }
    }

    /**
     * The payload is the MessengerConnection and the target is the IBinder. A null binder fails
     * the connection. Otherwise the binder is wrapped, state becomes 2 and a MessengerTask with
     * argument 1 goes to the connection's executor. All of this happens under the connection's
     * monitor, so other synchronized code sees the messenger and the new state together.
     */
    private final void bindServiceConnection() {
        MessengerConnection messengerConnection = (MessengerConnection) this.payload;
        IBinder iBinder = (IBinder) this.target;
        synchronized (messengerConnection) {
            if (iBinder == null) {
                messengerConnection.fail(0, "Null service connection");
                return;
            }
            try {
                MessengerWrapper messengerWrapper = new MessengerWrapper(iBinder);
                messengerConnection.messenger = messengerWrapper;
                messengerConnection.state = 2;
                ((ScheduledExecutorService) messengerConnection.executorHolder.executor).execute(new MessengerTask(messengerConnection, 1));
            } catch (RemoteException e) {
                // A RemoteException from wrapping the binder fails the connection with that
                // exception's message, and state is not changed to 2.
                messengerConnection.fail(0, e.getMessage());
            }
        }
    }

    /**
     * Under the connection's monitor it looks up the target request's id in pending and does
     * nothing when there is no entry. Otherwise it logs, removes the entry before failing the
     * request, and then lets the connection call maybeStop.
     */
    private final void timeoutRequest() {
        MessengerConnection messengerConnection = (MessengerConnection) this.payload;
        int i = ((TimedRequest) this.target).id;
        synchronized (messengerConnection) {
            TimedRequest timedRequest = (TimedRequest) messengerConnection.pending.get(i);
            if (timedRequest != null) {
                // 31 is only the builder's starting capacity; it grows if the message and id are
                // longer.
                StringBuilder sb = new StringBuilder(31);
                sb.append("Timing out request: ");
                sb.append(i);
                Log.w("MessengerIpcClient", sb.toString());
                messengerConnection.pending.remove(i);
                timedRequest.fail(new IpcException("Timed out waiting for response", null));
                messengerConnection.maybeStop();
            }
        }
    }

    /**
     * The three notify methods share one pattern: they read listener while holding the monitor of
     * completionBridge.mapper, and a null listener turns the call into a no-op.
     */
    private final void notifyCompleted() {
        CompletionBridge completionBridge = (CompletionBridge) this.target;
        synchronized (completionBridge.mapper) {
            Object listener = completionBridge.listener;
            if (listener != null) {
                ((CompleteListener) listener).onComplete((PendingTask) this.payload);
            }
        }
    }

    private final void notifyFailed() {
        CompletionBridge completionBridge = (CompletionBridge) this.target;
        synchronized (completionBridge.mapper) {
            Object listener = completionBridge.listener;
            if (listener != null) {
                FailureListener failureListener = (FailureListener) listener;
                Exception exception = ((PendingTask) this.payload).getException();
                NullChecks.checkNotNull(exception);
                failureListener.onFailure(exception);
            }
        }
    }

    private final void notifySucceeded() {
        CompletionBridge completionBridge = (CompletionBridge) this.target;
        synchronized (completionBridge.mapper) {
            Object listener = completionBridge.listener;
            if (listener != null) {
                ((SuccessListener) listener).onSuccess(((PendingTask) this.payload).getResult());
            }
        }
    }

    @Override
    public final void run() {
        // Each case casts target and payload as shown. Any kind without its own case falls to
        // default, which treats target as a Callable and payload as the TaskImpl to complete.
        switch (this.kind) {
            case 0: {
                // Tells the menu container's callback about the mode change when both exist. If
                // the view in h has a window token, the payload popup is shown unless it is
                // already showing or has no anchor view. t is set to the popup only when it ends
                // up showing, and v is cleared on every path.
                androidx.appcompat.widget.b bVar = (androidx.appcompat.widget.b) this.target;
                MenuContainer menuContainer = bVar.c;
                if (menuContainer != null) {
                    MenuCallback callback = menuContainer.callback;
                    if (callback != null) {
                        callback.onMenuModeChange(menuContainer);
                    }
                }
                View view = (View) bVar.h;
                if (!(view == null || view.getWindowToken() == null)) {
                    ActionMenuPopup actionMenuPopup = (ActionMenuPopup) this.payload;
                    boolean z;
                    if (actionMenuPopup.isPopupShowing()) {
                        z = true;
                    } else if (actionMenuPopup.anchorView == null) {
                        z = false;
                    } else {
                        actionMenuPopup.showPopup(0, 0, false, false);
                        z = true;
                    }
                    if (z) {
                        bVar.t = actionMenuPopup;
                    }
                }
                bVar.v = null;
                return;
            }
            // Kinds 1 and 2 are single steps: store the target as the callbacks' pendingActivity,
            // or unregister the target callbacks from the payload Application.
            case 1:
                ((RecreationCallbacks) this.payload).pendingActivity = this.target;
                return;
            case 2:
                ((Application) this.payload).unregisterActivityLifecycleCallbacks((RecreationCallbacks) this.target);
                return;
            case 3:
                // Invokes a reflected stop method on the payload with the target as first
                // argument. The three-argument form with a reason string is used when
                // stopActivityMethod is non-null; otherwise the two-argument legacy method is
                // used.
                try {
                    Method method = ActivityRecreation.stopActivityMethod;
                    Object obj = this.target;
                    Object obj2 = this.payload;
                    if (method != null) {
                        method.invoke(obj2, new Object[]{obj, false, "AppCompat recreation"});
                        return;
                    } else {
                        ActivityRecreation.stopActivityMethodLegacy.invoke(obj2, new Object[]{obj, false});
                        return;
                    }
                } catch (RuntimeException e5) {
                    // Only a RuntimeException of exactly that class whose message starts with
                    // "Unable to stop" is rethrown. Any other RuntimeException is dropped
                    // silently, and all other throwables are logged.
                    if (e5.getClass() == RuntimeException.class && e5.getMessage() != null && e5.getMessage().startsWith("Unable to stop")) {
                        throw e5;
                    }
                    return;
                } catch (Throwable th2) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th2);
                    return;
                }
            case 4:
                ((TypefaceTarget) this.target).setTypeface((Typeface) this.payload);
                return;
            case 5:
                ((DeferredAction) this.target).getClass();
                throw null;
            case 6: {
                // The payload runnable runs first and the target is released in finally, so
                // release happens even when run throws; the exception still propagates afterwards.
                Object obj4 = this.target;
                try {
                    ((Runnable) this.payload).run();
                } finally {
                    ((Releasable) obj4).release();
                }
                return;
            }
            case 7: {
                // Resumes the payload continuation with the target provider's value. Any throwable
                // is unwrapped one level through getCause. A CancellationException cancels the
                // call with that cause; anything else resumes it with a failure built from the
                // cause. Example: an ExecutionException wrapping an IOException resumes with a
                // failure for the IOException.
                Object continuation = this.payload;
                try {
                    SuspendedCall suspendedCall = (SuspendedCall) continuation;
                    Object result = ((ValueProvider) this.target).get();
                    ((CancellableCall) suspendedCall).resumeWith(result);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        cause = th;
                    }
                    if (th instanceof CancellationException) {
                        ((CancellableCall) (SuspendedCall) continuation).cancel(cause);
                    } else {
                        SuspendedCall suspendedCall = (SuspendedCall) continuation;
                        ResultFailure failure = ProblemTitleUtil.createFailure(cause);
                        ((CancellableCall) suspendedCall).resumeWith(failure);
                    }
                }
                return;
            }
            case 8: {
                // Logs the payload spec's id, then hands the same spec to the tracker's scheduler.
                WorkLogger logger = WorkLogger.get();
                String tag = WorkDelayTracker.TAG;
                Object[] objArr = new Object[1];
                WorkSpecItem workSpecItem = (WorkSpecItem) this.payload;
                objArr[0] = workSpecItem.id;
                logger.debug(tag, String.format("Scheduling work %s", objArr));
                ((WorkDelayTracker) this.target).scheduler.schedule(workSpecItem);
                return;
            }
            case 9:
                // For each listener in the payload list, it copies the target's current state into
                // the listener's value field and reports it with the listener's own key. The state
                // is read again on every iteration.
                for (ConstraintStateListener constraintListener : (List<ConstraintStateListener>) this.payload) {
                    Object state = constraintListener.value = ((ConstraintStateSource) this.target).state;
                    constraintListener.onConstraintChanged(constraintListener.key, state);
                }
                return;
            case 10:
                // Kinds 10, 12, 16, 17 and 23 to 25 delegate to the private helpers above.
                updateSelectedValue();
                return;
            case 11: {
                // Runs the target, and in finally asks the payload OrderedExecutor to schedule its
                // next item, so the next item is scheduled even when this one throws.
                Object obj5 = this.payload;
                try {
                    ((Runnable) this.target).run();
                } finally {
                    ((OrderedExecutor) obj5).scheduleNext();
                }
                return;
            }
            case 12:
                dispatchWorkerState();
                return;
            case 13:
                // If put is interrupted, the item is not queued and the interrupt flag is set
                // again, because catching InterruptedException clears it.
                try {
                    ((TaskQueue) this.target).queue.put((QueuedTask) this.payload);
                } catch (InterruptedException unused2) {
                    Thread.currentThread().interrupt();
                }
                return;
            case 14:
                AnalyticsTracker.track(this.target);
                throw null;
            case 15:
                ((MessageSender) this.target).send((OutgoingMessage) this.payload);
                return;
            case 16:
                bindServiceConnection();
                return;
            case 17:
                timeoutRequest();
                return;
            case 18: {
                // Acts only when a client is registered under builder.apiKey. When field b of the
                // result is 0, flag is set. A broker that requiresSignIn then connects only if an
                // AccountAccessor was stored earlier, using the stored scopes; any other broker
                // connects with no accessor and its default scopes. A SecurityException from that
                // connect disconnects the broker and fails the connection with
                // ConnectionResult(10). A nonzero b fails the connection with the given result.
                NoticesPageBuilder builder = (NoticesPageBuilder) this.target;
                ApiConnection connection = (ApiConnection) ((ApiManager) builder.owner).clients.get((ApiKey) builder.apiKey);
                if (connection != null) {
                    ConnectionResult connectionResult = (ConnectionResult) this.payload;
                    if (connectionResult.b == 0) {
                        builder.flag = true;
                        if (((ServiceBroker) builder.broker).requiresSignIn()) {
                            if (builder.flag) {
                                AccountAccessor accessor = (AccountAccessor) builder.extra;
                                if (accessor != null) {
                                    ((ServiceBroker) builder.broker).connect(accessor, (Set) builder.scopes);
                                }
                            }
                        } else {
                            try {
                                ServiceBroker broker = (ServiceBroker) builder.broker;
                                broker.connect(null, broker.getDefaultScopes());
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                ((ServiceBroker) builder.broker).disconnect("Failed to get service from broker.");
                                connection.handleFailure(new ConnectionResult(10), null);
                            }
                        }
                    } else {
                        connection.handleFailure(connectionResult, null);
                    }
                }
                return;
            }
            case 19: {
                // Handles a sign-in response. A nonzero b on the outer result fails the builder
                // with that result. Otherwise the nested result must also have b equal to 0, or
                // the builder fails with the nested result and the client is disconnected at once.
                // Every path ends by disconnecting the client.
                DownloadCallbacks downloadCallbacks = (DownloadCallbacks) this.target;
                zak signInResponse = (zak) this.payload;
                ProxyClientKey key = DownloadCallbacks.key;
                ConnectionResult connectionResult = signInResponse.b;
                if (connectionResult.b == 0) {
                    zav resolveResponse = signInResponse.c;
                    NullChecks.checkNotNull(resolveResponse);
                    ConnectionResult accountResult = resolveResponse.c;
                    if (accountResult.b != 0) {
                        String s = String.valueOf(accountResult);
                        Exception e = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(s), e);
                        downloadCallbacks.builder.onFailure(accountResult);
                        downloadCallbacks.client.disconnect();
                        return;
                    }
                    NoticesPageBuilder builder = downloadCallbacks.builder;
                    IBinder iBinder = resolveResponse.b;
                    AccountAccessor accessor = null;
                    // A binder whose queryLocalInterface returns an AccountAccessor is used
                    // directly; any other non-null binder is wrapped in RemoteAccountAccessor. A
                    // null binder leaves the accessor null.
                    if (iBinder != null) {
                        int value = AccessorBinder.value;
                        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (queryLocalInterface instanceof AccountAccessor) {
                            accessor = (AccountAccessor) queryLocalInterface;
                        } else {
                            accessor = new RemoteAccountAccessor(iBinder);
                        }
                    }
                    builder.getClass();
                    Set scopes;
                    // Both an accessor and non-null scopes are needed. They are stored on the
                    // builder and connected at once only if flag is already set; if either is
                    // missing, the builder fails with ConnectionResult(4).
                    if (accessor != null && (scopes = downloadCallbacks.scopes) != null) {
                        builder.extra = accessor;
                        builder.scopes = scopes;
                        if (builder.flag) {
                            ((ServiceBroker) builder.broker).connect(accessor, scopes);
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        builder.onFailure(new ConnectionResult(4));
                    }
                } else {
                    downloadCallbacks.builder.onFailure(connectionResult);
                }
                downloadCallbacks.client.disconnect();
                return;
            }
            case 20:
                ((ConnectionTask) this.target).getClass();
                return;
            case 21:
                // Passes the payload task on to the target's task. A canceled payload cancels it;
                // otherwise the value returned by continuation.then becomes its result. A
                // TaskException is unwrapped when its cause is an Exception, and other exceptions
                // are set as they are. Example: a TaskException wrapping an IOException sets the
                // IOException.
                if (((TaskImpl) (PendingTask) this.payload).canceled) {
                    ((CompletionSource) this.target).task.cancel();
                } else {
                    Object result;
                    try {
                        result = ((CompletionSource) this.target).continuation.then((PendingTask) this.payload);
                    } catch (TaskException e) {
                        if (e.getCause() instanceof Exception) {
                            ((CompletionSource) this.target).task.setException((Exception) e.getCause());
                            return;
                        }
                        ((CompletionSource) this.target).task.setException(e);
                        return;
                    } catch (Exception e2) {
                        ((CompletionSource) this.target).task.setException(e2);
                        return;
                    }
                    ((CompletionSource) this.target).task.setResult(result);
                }
                return;
            case 22: {
                // Like kind 21, except that the continuation returns another PendingTask to
                // follow, and the payload is not first checked for cancellation. Exceptions from
                // then are set on the source's task with the same unwrapping.
                CompletionSource completionSource = (CompletionSource) this.target;
                PendingTask then;
                try {
                    then = (PendingTask) completionSource.continuation.then((PendingTask) this.payload);
                } catch (TaskException e) {
                    if (e.getCause() instanceof Exception) {
                        completionSource.task.setException((Exception) e.getCause());
                        return;
                    }
                    completionSource.task.setException(e);
                    return;
                } catch (Exception e2) {
                    completionSource.task.setException(e2);
                    return;
                }
                // A null task fails the source with a NullPointerException. Otherwise the source
                // is registered as success, failure and cancel listener on the DEFAULT executor,
                // and flushListeners is called after each queue add.
                if (then == null) {
                    completionSource.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    TaskExecutor executor2 = TaskRunners.DEFAULT;
                    then.addSuccessListener(executor2, completionSource);
                    TaskImpl taskImpl = (TaskImpl) then;
                    taskImpl.listenerQueue.add(new CompletionBridge(executor2, (FailureListener) completionSource));
                    taskImpl.flushListeners();
                    taskImpl.listenerQueue.add(new CompletionBridge(executor2, (CancelListener) completionSource));
                    taskImpl.flushListeners();
                }
                return;
            }
            case 23:
                notifyCompleted();
                return;
            case 24:
                notifyFailed();
                return;
            case 25:
                notifySucceeded();
                return;
            case 26: {
                // Maps the payload's result through the bridge's ResultMapper. getResult runs
                // inside the try, so its exceptions reach the same catches.
                CompletionBridge completionBridge = (CompletionBridge) this.target;
                TaskImpl map;
                try {
                    map = ((ResultMapper) completionBridge.mapper).map(((PendingTask) this.payload).getResult());
                } catch (TaskException e3) {
                    if (e3.getCause() instanceof Exception) {
                        completionBridge.onFailure((Exception) e3.getCause());
                        return;
                    }
                    completionBridge.onFailure(e3);
                    return;
                } catch (CancellationException unused) {
                    completionBridge.onCanceled();
                    return;
                } catch (Exception e4) {
                    completionBridge.onFailure(e4);
                    return;
                }
                // A null mapped task fails the bridge. Otherwise the bridge listens on that task
                // in the same way as kind 22.
                if (map == null) {
                    completionBridge.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    TaskExecutor executor3 = TaskRunners.DEFAULT;
                    map.addSuccessListener(executor3, completionBridge);
                    map.listenerQueue.add(new CompletionBridge(executor3, (FailureListener) completionBridge));
                    map.flushListeners();
                    map.listenerQueue.add(new CompletionBridge(executor3, (CancelListener) completionBridge));
                    map.flushListeners();
                }
                return;
            }
            default: {
                // Completes the payload TaskImpl with the value of the Callable target. Exceptions
                // are set directly; errors and other throwables are wrapped in RuntimeException so
                // the task always receives an Exception.
                Object task = this.payload;
                try {
                    ((TaskImpl) task).setResult(((Callable) this.target).call());
                } catch (Exception e) {
                    ((TaskImpl) task).setException(e);
                } catch (Throwable th) {
                    ((TaskImpl) task).setException(new RuntimeException(th));
                }
                return;
            }
        }
    }
}
