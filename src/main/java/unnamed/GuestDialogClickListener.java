/*
 * Handles the guest profile dialog's buttons by kind. Every click first dismisses the dialog; then
 * kind 0 opens a confirmation, kind 1 starts the full-account conversion, and any other kind signs
 * in as another user.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.obvono.common.ui.activity.VtAccountAuthenticatorActivity;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.ui.activity.DrawerActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * The buttons of the guest's profile dialog; each closes that dialog. 0 erases the guest's content
 * after a confirmation (ConfirmDialogListener 0 erases, 1 cancels), 1 goes on to create a full
 * account, 2 signs in as another user (MainActivity handles "SignInAnotherUser"; once it has finished, the
 * drawer screen itself).
 */
public final class GuestDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final DrawerActivity activity;
    public final AlertDialog dialog;

    public GuestDialogClickListener(int kind, DrawerActivity activity, AlertDialog dialog) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first, so the profile dialog is not left behind the confirmation or the next
        // screen.
        dialog.dismiss();
        switch (kind) {
            case 0:
                // The confirmation's own buttons carry the activity and decide the erase
                // themselves; this listener's work ends once the dialog is shown.
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.title_confirm_reset_content)
                        .setMessage(R.string.message_confirm_reset_content)
                        .setIcon(R.mipmap.ic_launcher)
                        .setPositiveButton(R.string.button_reset_content, new ConfirmDialogListener(activity, 0))
                        .setNegativeButton(R.string.button_cancel_reset_content, new ConfirmDialogListener(activity, 1))
                        .show();
                return;
            case 1:
                activity.convertToFullUser();
                return;
            // Any kind other than 0 and 1 lands here, including 2.
            default:
                // An event with no subscriber would do nothing, so the direct sign-in below runs
                // instead.
                if (EventBus.getDefault().hasSubscriberForEvent(NavigationEvent.class)) {
                    EventBus.getDefault().post(new NavigationEvent("SignInAnotherUser"));
                } else {
                    // MainActivity has finished itself: the drawer's own client asks for the account, as
                    // convertToFullUser does, and this screen takes the account that comes back.
                    activity.authClient.showOnboarding(null, VtAccountAuthenticatorActivity.InitialViewOptions.SIGNIN, true,
                            activity.getString(R.string.trademark_disclaimer_blurb));
                }
                return;
        }
    }
}
