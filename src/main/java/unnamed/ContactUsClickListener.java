/*
 * Every click calls the fragment's static showFeedbackDialog with the localized contact-us label
 * and the fixed, untranslated "Contact Us" string; the clicked view is not used.
 */
package unnamed;

import android.view.View;

import com.obvono.learningtools.gmat.R;

/** "Contact us" on the About dialog: opens the feedback dialog, its topic left to the user. */
public final class ContactUsClickListener implements View.OnClickListener {
    public final AboutDialogFragment host;

    public ContactUsClickListener(AboutDialogFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        AboutDialogFragment.showFeedbackDialog(host, host.getString(R.string.label_contact_us), null, "Contact Us");
    }
}
