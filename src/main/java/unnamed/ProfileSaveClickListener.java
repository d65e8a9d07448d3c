/*
 * Handles the buttons of a profile dialog, with action picking which button this listener serves.
 * Action 0 validates the entered first name, last name, email and password. It then either shows
 * an error alert or returns the trimmed values in a bundle with result code 3. Actions 1, 2 and
 * any other value return codes 0, 2 and 1 with no data. Every path that returns a result then
 * dismisses the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obvono.common.ui.view.EditTextValidate;
import com.obvono.common.util.StringUtil;
import com.obvono.learningtools.gmat.R;

public final class ProfileSaveClickListener implements View.OnClickListener {

    public final int action;
    public final ProfileDialogFragment dialog;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                int requestKey = ProfileDialogFragment.requestKey;
                StringBuilder stringBuilder = new StringBuilder();
                // The values are trimmed here, while each field checks its own validity.
                String firstName = ((EditTextValidate) this.dialog.binding.firstName).getText().toString().trim();
                String lastName = ((EditTextValidate) this.dialog.binding.lastName).getText().toString().trim();
                String email = ((EditTextValidate) this.dialog.binding.email).getText().toString().trim();
                String password = ((EditTextValidate) this.dialog.binding.password).getText().toString().trim();
                // Each failing required field overwrites invalidField, so the last failure wins in
                // the order first name, last name, email. For example, an invalid first name and
                // email leave email. It stays null when only the password fails.
                EditTextValidate invalidField = null;
                if (!((EditTextValidate) this.dialog.binding.firstName).isValid()) {
                    stringBuilder.append(this.dialog.getString(R.string.profile_error_first_name_required));
                    stringBuilder.append('\n');
                    invalidField = (EditTextValidate) this.dialog.binding.firstName;
                }
                if (!((EditTextValidate) this.dialog.binding.lastName).isValid()) {
                    stringBuilder.append(this.dialog.getString(R.string.profile_error_last_name_required));
                    stringBuilder.append('\n');
                    invalidField = (EditTextValidate) this.dialog.binding.lastName;
                }
                if (!((EditTextValidate) this.dialog.binding.email).isValid()) {
                    stringBuilder.append(this.dialog.getString(R.string.profile_error_email_not_valid));
                    stringBuilder.append('\n');
                    invalidField = (EditTextValidate) this.dialog.binding.email;
                }
                // The password is optional. An empty trimmed value, including whitespace only,
                // skips validation and is sent as an empty string. A failure adds the length
                // message formatted with 8 but leaves invalidField alone.
                if (!StringUtil.isEmpty(password) && !((EditTextValidate) this.dialog.binding.password).isValid()) {
                    stringBuilder.append(this.dialog.getString(com.obvono.common.R.string.password_length_invalid, 8));
                    stringBuilder.append('\n');
                }
                // Any collected message blocks saving. The alert cannot be cancelled, so only its
                // button closes it, and that button's listener receives invalidField, possibly
                // null.
                if (stringBuilder.length() != 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.dialog.getContext());
                    builder.setTitle(this.dialog.getString(R.string.profile_title));
                    builder.setCancelable(false).setIcon(R.mipmap.ic_launcher)
                            .setPositiveButton(this.dialog.getString(R.string.button_close),
                                    new FocusOnCloseListener(invalidField, 0));
                    AlertDialog alertDialog = builder.create();
                    // The messages keep a trailing newline and appear in a wrapping text view
                    // inflated without a parent.
                    View content = alertDialog.getLayoutInflater().inflate(R.layout.dialog_wrap_text, null);
                    ((TextView) content.findViewById(R.id.wrap_text)).setText(stringBuilder.toString());
                    alertDialog.setView(content);
                    alertDialog.show();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("firstName", firstName);
                bundle.putString("lastName", lastName);
                bundle.putString("email", email);
                bundle.putString("password", password);
                // Code 3 carries the four values under the keys firstName, lastName, email and
                // password; the result is sent before dismissal.
                this.dialog.sendResult(3, bundle);
                this.dialog.dismiss();
                return;
            }
            case 1: {
                int requestKey = ProfileDialogFragment.requestKey;
                this.dialog.sendResult(0, null);
                this.dialog.dismiss();
                return;
            }
            case 2: {
                int requestKey = ProfileDialogFragment.requestKey;
                this.dialog.sendResult(2, null);
                this.dialog.dismiss();
                return;
            }
            default: {
                int requestKey = ProfileDialogFragment.requestKey;
                this.dialog.sendResult(1, null);
                this.dialog.dismiss();
                return;
            }
        }
    }

    public ProfileSaveClickListener(ProfileDialogFragment ventilationAcSetting, int i) {
        this.action = i;
        this.dialog = ventilationAcSetting;
    }
}
