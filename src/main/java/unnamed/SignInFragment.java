/*
 * onCreateView builds the form, wires the Done key and the sign-in button to submit, and links to
 * the register and welcome screens through the OnboardActivity host. submit checks the network and
 * then validates locally, collecting every problem so one dialog lists them all. Only a valid form
 * shows progress and calls VtSignInService with a SignInListener holding this fragment. Failures
 * come back through showError, which hides the progress and shows the same dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.services.VtSignInService;
import com.obvono.common.ui.view.EditTextValidate;
import com.obvono.common.util.ContextUtil;
import com.obvono.common.util.ImageCache;
import com.obvono.common.util.NetworkUtil;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.ui.activity.OnboardActivity;

/**
 * The onboarding's sign-in view: e-mail and password, checked by the form, then sent through
 * VtSignInService; SignInListener ends the onboarding with the account.
 */
public class SignInFragment extends BaseFragment {
    private EditTextValidate emailEdit;
    private EditTextValidate passwordEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_onboard_sign_in, container, false);
        // A View event is tracked each time the view is created, including when it is recreated.
        trackEvent(AnalyticsEvent.Screen.SignIn, AnalyticsEvent.Event.View, null, null);

        emailEdit = rootView.findViewById(R.id.email);
        passwordEdit = rootView.findViewById(R.id.password);
        emailEdit.setCheckEmail(true);
        emailEdit.setToolTip(getString(com.obvono.common.R.string.required_email));
        passwordEdit.setToolTip(getString(com.obvono.common.R.string.required_password));
        passwordEdit.setOnEditorActionListener((view, actionId, event) -> {
            // Only the Done action submits and consumes the event; other actions return false so
            // the default handling runs.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submit();
                return true;
            }
            return false;
        });

        rootView.findViewById(R.id.sign_in_button).setOnClickListener(v -> submit());
        rootView.findViewById(R.id.register_link).setOnClickListener(v -> host().showScreen(AnalyticsEvent.Screen.Register));
        rootView.findViewById(R.id.welcome_link).setOnClickListener(v -> host().showScreen(AnalyticsEvent.Screen.Welcome));

        ImageView welcomeImage = rootView.findViewById(R.id.welcome_image);
        // Posted so it runs after layout, when the root has a size; the bitmap is sized to the
        // root, and a zero width or a detached fragment skips it.
        rootView.post(() -> {
            if (getActivity() != null && rootView.getWidth() > 0) {
                Bitmap image = ImageCache.getInstance().getImage(getActivity(), R.drawable.authentication_background, rootView.getWidth(), rootView.getHeight());
                welcomeImage.setImageBitmap(image);
            }
        });
        return rootView;
    }

    private OnboardActivity host() {
        // requireActivity throws IllegalStateException when the fragment is detached, so the links
        // work only while attached.
        return (OnboardActivity) requireActivity();
    }

    private void submit() {
        // With no connection nothing is validated or sent; only the no-network message is shown.
        if (!NetworkUtil.isConnected()) {
            NetworkUtil.showNoNetworkErrorMessage(getActivity());
            return;
        }
        ContextUtil.hideKeyboard(getActivity());
        // The e-mail is trimmed before it is checked and sent, but the password is not, so spaces
        // around a password count.
        String email = emailEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();

        StringBuilder errors = new StringBuilder();
        // Focus goes to the first field at fault in form order: with both fields empty it goes to
        // the e-mail field.
        int focusId = View.NO_ID;
        if (email.isEmpty()) {
            // Each message is prefixed with a newline, so both fields empty gives the two messages
            // on separate lines once the leading newline is removed below.
            errors.append('\n').append(getString(com.obvono.common.R.string.required_email));
            focusId = R.id.email;
        } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            errors.append('\n').append(getString(com.obvono.common.R.string.invalid_email));
            focusId = R.id.email;
        }
        if (password.isEmpty()) {
            errors.append('\n').append(getString(com.obvono.common.R.string.required_password));
            if (focusId == View.NO_ID) {
                focusId = R.id.password;
            }
        }
        if (errors.length() > 0) {
            // Removes the leading newline left by the first message.
            errors.deleteCharAt(0);
            showErrorDialog(R.string.title_sign_in, errors.toString(), focusId);
            // Local failures are tracked as UserError with the joined text; server failures are
            // tracked in showError as Error.
            trackEvent(AnalyticsEvent.Screen.SignIn, AnalyticsEvent.Event.Submit, AnalyticsEvent.Result.UserError, errors.toString());
            return;
        }

        // The progress dialog is hidden here only in showError; success handling belongs to
        // SignInListener.
        showProgressDialog(R.string.progress_auth_user);
        new VtSignInService().signIn(email, password, new SignInListener(this));
    }

    /** The server's answer to a sign-in that failed, titled by the message id. */
    public void showError(int messageId, String message) {
        // The progress dialog is hidden before the error is tracked and the dialog shown.
        hideProgressDialog();
        trackEvent(AnalyticsEvent.Screen.SignIn, AnalyticsEvent.Event.Submit, AnalyticsEvent.Result.Error, message);
        showErrorDialog(messageId, message, View.NO_ID);
    }

    private void showErrorDialog(int titleId, String message, int focusId) {
        // A detached fragment shows nothing; from showError the failure has still been tracked.
        if (getActivity() == null) {
            return;
        }
        AlertDialog.Builder builder = ContextUtil.createLightThemedAlertDialogBuilder(getActivity());
        // Not cancelable, so it closes only through the Close button, whose DialogOkListener gets
        // the field id to focus; NO_ID is passed when no field is at fault.
        builder.setTitle(getString(titleId)).setMessage(message).setCancelable(false)
                .setPositiveButton(getString(R.string.button_close), new DialogOkListener(focusId, this));
        builder.create().show();
    }
}
