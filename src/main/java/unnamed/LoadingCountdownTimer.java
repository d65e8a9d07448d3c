/*
 * A one-shot timer that closes its host fragment's progress dialog when the time runs out.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.CountDownTimer;

/**
 * Bounds how long a dialog fragment's progress dialog stays up: when the time is over the progress
 * dialog is closed, so a request that never answers does not lock the dialog. onDestroyView
 * cancels it.
 */
public final class LoadingCountdownTimer extends CountDownTimer {
    public final ProgressDialogFragment host;

    public LoadingCountdownTimer(ProgressDialogFragment host, long millisInFuture) {
        super(millisInFuture, millisInFuture);
        this.host = host;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // The dialog is read when the time runs out, not at construction, so the dialog showing
        // then is the one closed; a null or hidden dialog is left alone.
        ProgressDialog progressDialog = host.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
