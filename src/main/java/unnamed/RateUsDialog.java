/*
 * Builds its AlertDialog from fields that must be set before it is shown. Rate now and remind
 * later both end in close(), which prefers the callback. No thanks posts a RateUsDismissEvent on
 * the default EventBus and dismisses the fragment itself, bypassing the callback.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.obvono.common.analytics.AnalyticsEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The rate prompt RateUsService shows: "rate it now" opens the app's store page, "remind me later"
 * closes it, "no thanks" stores the dismissal for the user (RateUsDismissEvent).
 */
public class RateUsDialog extends DialogFragment {
    public AnalyticsEvent.Screen screen;
    public String title;
    public String message;
    public String rateNowText;
    public String remindLaterText;
    public String noThanksText;
    /**
     * Optional: when null, close() dismisses this fragment directly.
     */
    public RateUsCallback callback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(rateNowText, this::onRateNow)
                .setNeutralButton(remindLaterText, (dialog, which) -> close())
                .setNegativeButton(noThanksText, (dialog, which) -> {
                    // requireActivity throws if the fragment has no activity, so the event is only
                    // posted while one is attached.
                    EventBus.getDefault().post(new RateUsDismissEvent(requireActivity()));
                    dismissAllowingStateLoss();
                })
                .create();
    }

    private void onRateNow(DialogInterface dialog, int which) {
        String packageName = requireContext().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            RateUsService.logInfo("no store app to open");
        }
        close();
    }

    private void close() {
        if (callback != null) {
            callback.dismissDialog();
        } else {
            dismissAllowingStateLoss();
        }
    }
}
