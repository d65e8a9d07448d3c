/*
 * One listener class serves three About dialog buttons, with kind choosing the action; each button
 * gets its own instance holding the dialog. Closing dismisses the dialog. Sharing logs an
 * analytics selection and opens a chooser with a text message. Copying puts host.deviceInfo on the
 * clipboard and confirms with a toast.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.learningtools.gmat.R;

/**
 * The About dialog's own buttons: 0 closes it, 1 shares the app's store link with a friend, 2 copies
 * the device information line for a support request.
 */
public final class AboutActionClickListener implements View.OnClickListener {
    public final AboutDialogFragment host;
    public final int kind;

    public AboutActionClickListener(AboutDialogFragment host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Context context = host.getContext();
        // Any kind other than 0 and 1 copies the device information.
        switch (kind) {
            case 0:
                host.dismiss();
                return;
            case 1: {
                // Logged before the chooser opens, so it counts taps and not completed shares.
                AnalyticsTracker.track(new AnalyticsEvent.Builder().setScreen(AnalyticsEvent.Screen.About)
                        .setEvent(AnalyticsEvent.Event.Selected).setAction(AnalyticsEvent.Action.Link),
                        AnalyticsEvent.Key.Value, "Share To Friends", host.analyticsService);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(com.obvono.common.R.string.app_name));
                // The share text is formatted with this app's package name.
                intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_link_to_play_store, context.getPackageName()));
                // The chooser asks every time, even when an app was chosen before.
                host.startActivity(Intent.createChooser(intent, context.getString(R.string.label_share_to_friends)));
                return;
            }
            default: {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip's label is the app name.
                clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(com.obvono.common.R.string.app_name), host.deviceInfo));
                Toast.makeText(context, R.string.message_device_info_copied, Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
