/*
 * Checks whether Google Play services is available on the device and, for recoverable problems,
 * shows the library's resolution dialog. checkPlayServices(Activity) is the entry point: it asks
 * GoogleApiAvailability for a status and maps it to a CheckPlayServiceResult, and only this path
 * offers resolution. When the resolution activity returns, processActivityResult checks again
 * without offering resolution. It then either calls the listener's onSuccess or shows a
 * device-unsupported alert whose close callback finishes the activity. Cancelling the resolution
 * dialog leads to the same alert.
 */
package com.obvono.common.services;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.obvono.common.R;
import com.obvono.common.util.ContextUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtil;
import timber.log.Timber;

public final class VtGooglePlayServicesCheckerManager {
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Same value as the literal passed to getErrorDialog; the resolution activity's result comes
     * back to the activity's onActivityResult under this request code.
     */
    public static final int REQUEST_CODE_PLAY_SERVICES_RESOLUTION = 205;
    
    public final void processActivityResult(@NotNull final Activity activity, final int resultCode, @Nullable final Intent data, @NotNull final PlayServicesResultListener success) {
        Timber.d("Returned from PLAY SERVICES resolution: %s resultCode:%d", data, resultCode);
        // Passing false means this check yields only SUCCESS or FAILED, never PENDING. So the user
        // gets no second resolution dialog, and any remaining problem ends in the unsupported
        // alert below.
        final CheckPlayServiceResult checkPlayServiceResult = this.checkPlayServices(activity, false);
        if (checkPlayServiceResult == CheckPlayServiceResult.SUCCESS) {
            success.onSuccess();
        }
        else if (checkPlayServiceResult != CheckPlayServiceResult.PENDING_PLAY_SERVICES_USER_RESOLUTION) {
            Timber.w("check for play services not successful and not pending user input (%s), we should be closing app", new Object[] { checkPlayServiceResult.toString() });
            this.showDeviceUnsupportedDialogAndCloseActivity(activity);
        }
    }
    
    @NotNull
    public final CheckPlayServiceResult checkPlayServices(@NotNull final Activity activity) {
        return this.checkPlayServices(activity, true);
    }
    
    // Only when allowResolution is set is the user offered a resolution dialog for recoverable errors.
    private final CheckPlayServiceResult checkPlayServices(final Activity activity, final boolean allowResolution) {
        final GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        final int status = availability.isGooglePlayServicesAvailable(activity.getApplicationContext(), GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        CheckPlayServiceResult checkPlayServiceResult;
        // A status of 0 is ConnectionResult.SUCCESS; any other value is an error code from the
        // library.
        if (status != 0) {
            if (allowResolution) {
                if (GooglePlayServicesUtil.isUserRecoverableError(status)) {
                    // The request code ties the dialog's outcome to
                    // REQUEST_CODE_PLAY_SERVICES_RESOLUTION; the cancel listener runs if the user
                    // dismisses the dialog, showing the unsupported alert that then finishes the
                    // activity.
                    final Dialog errorDialog = availability.getErrorDialog(activity, status, 205, di -> {
                        Timber.d("api availability error dialog cancelled.  now what?  proceed with user sync");
                        this.showDeviceUnsupportedDialogAndCloseActivity(activity);
                    });
                    // When the library returns no dialog nothing is shown, yet PENDING is still
                    // returned.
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
                // Without resolution, every error, recoverable or not, counts as FAILED.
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
        // The activity is closed by the callback, not by the finish flag.
        ContextUtil.showAlertWithCloseButtonOptionallyFinishActivityWithCallback(activity, title, activity.getString(R.string.device_not_supported), false, () -> finishActivity(activity));
    }
    
    // Callback of the unsupported-device alert: closes the activity.
    public static void finishActivity(final Activity activity) {
        activity.finish();
    }
    
    /** Told how the Play Services resolution ended. */
    public interface PlayServicesResultListener {
        void onSuccess();

        void onFailure();
    }

    public static final class Companion
    {
        private Companion() {
        }
    }
    
    /**
     * SUCCESS means status 0; PENDING means a resolution dialog was requested and the caller
     * should wait for the activity result; FAILED covers everything else.
     */
    public enum CheckPlayServiceResult
    {
        SUCCESS, 
        PENDING_PLAY_SERVICES_USER_RESOLUTION, 
        FAILED;
    }
}
