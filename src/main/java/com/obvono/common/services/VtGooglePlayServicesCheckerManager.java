package com.obvono.common.services;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.obvono.common.R;
import com.obvono.common.util.ContextUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.DelayedAction;
import unnamed.PlayServicesAvailability;
import unnamed.PlayServicesUtil;
import unnamed.PlayServicesVersion;
import unnamed.ValueSupplier;
import timber.log.Timber;

/**
 * Checks Play Services availability and, when it is missing, either offers the user a resolution
 * dialog or shows an unsupported-device alert and closes the activity.
 */
public final class VtGooglePlayServicesCheckerManager {
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Must match the literal 205 passed to getErrorDialog, so the resolution result can be routed
     * back to processActivityResult.
     */
    public static final int REQUEST_CODE_PLAY_SERVICES_RESOLUTION = 205;
    
    /**
     * Re-checks without offering another dialog, so a failed resolution cannot loop; success runs
     * the callback, anything else closes the activity.
     */
    public final void processActivityResult(@NotNull final Activity activity, final int resultCode, @Nullable final Intent data, @NotNull final ValueSupplier success) {
        Timber.d("Returned from PLAY SERVICES resolution: %s resultCode:%d", data, resultCode);
        // allowResolution is false, so this call never returns
        // PENDING_PLAY_SERVICES_USER_RESOLUTION and the pending branch below is never taken from
        // here.
        final CheckPlayServiceResult checkPlayServiceResult = this.checkPlayServices(activity, false);
        if (checkPlayServiceResult == CheckPlayServiceResult.SUCCESS) {
            success.invoke();
        }
        else if (checkPlayServiceResult != CheckPlayServiceResult.PENDING_PLAY_SERVICES_USER_RESOLUTION) {
            Timber.w("check for play services not successful and not pending user input (%s), we should be closing app", new Object[] { checkPlayServiceResult.toString() });
            this.showDeviceUnsupportedDialogAndCloseActivity(activity);
        }
    }
    
    @NotNull
    public final CheckPlayServiceResult checkPlayServices(@NotNull final Activity activity) {
        // Entry point for the first check; a recoverable error shows a dialog and returns PENDING,
        // and the caller then waits for processActivityResult.
        return this.checkPlayServices(activity, true);
    }
    
    // Only when allowResolution is set is the user offered a resolution dialog for recoverable errors.
    private final CheckPlayServiceResult checkPlayServices(final Activity activity, final boolean allowResolution) {
        final PlayServicesAvailability availability = PlayServicesAvailability.instance;
        final int status = availability.isPlayServicesAvailable(activity.getApplicationContext(), PlayServicesVersion.code);
        CheckPlayServiceResult checkPlayServiceResult;
        // Zero means available; any other status is an error code.
        if (status != 0) {
            if (allowResolution) {
                if (PlayServicesUtil.isUserRecoverableError(status)) {
                    // Cancelling the dialog is treated as a refusal and closes the activity
                    // through the unsupported-device alert.
                    final Dialog errorDialog = availability.getErrorDialog(status, activity, 205, di -> {
                        Timber.d("api availability error dialog cancelled.  now what?  proceed with user sync");
                        this.showDeviceUnsupportedDialogAndCloseActivity(activity);
                    });
                    // A null dialog is not shown, yet the result is still PENDING.
                    if (errorDialog != null) {
                        errorDialog.show();
                    }
                    checkPlayServiceResult = CheckPlayServiceResult.PENDING_PLAY_SERVICES_USER_RESOLUTION;
                }
                else {
                    Timber.i("This device is not supported.");
                    checkPlayServiceResult = CheckPlayServiceResult.FAILED;
                }
            }
            else {
                checkPlayServiceResult = CheckPlayServiceResult.FAILED;
            }
        }
        else {
            Timber.d("Google play services check success");
            checkPlayServiceResult = CheckPlayServiceResult.SUCCESS;
        }
        return checkPlayServiceResult;
    }
    
    private final void showDeviceUnsupportedDialogAndCloseActivity(final Activity activity) {
        final String title = activity.getString(R.string.title_activity_main);
        // The false flag and the DelayedAction are passed on to the alert helper; DelayedAction
        // receives 5 and the activity.
        ContextUtil.showAlertWithCloseButtonOptionallyFinishActivityWithCallback(activity, title, activity.getString(R.string.device_not_supported), false, new DelayedAction(5, activity));
    }
    
    // Callback of the unsupported-device alert: closes the activity.
    public static void finishActivity(final Activity activity) {
        activity.finish();
    }
    
    public static final class Companion
    {
        private Companion() {
        }
    }
    
    public enum CheckPlayServiceResult
    {
        SUCCESS, 
        PENDING_PLAY_SERVICES_USER_RESOLUTION, 
        FAILED;
    }
}
