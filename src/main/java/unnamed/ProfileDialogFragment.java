/*
 * Inflates the profile form and sets validation limits on its four fields. On first creation it
 * fills the names and e-mail from the arguments, and it wires the save and cancel buttons to
 * ProfileSaveClickListener modes 0 and 1. The binding exists from onCreateView until
 * onDestroyView. sendResult starts a save on the host drawer activity only for result code 3.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.obvono.common.ui.view.EditTextValidate;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.ui.activity.DrawerActivity;

/**
 * The registered user's profile (drawer item 8): first name, last name, e-mail and an optional new
 * password, filled from the arguments "firstName", "lastName", "email". ProfileSaveClickListener
 * checks the form; a save (result 3) goes to the server as PUT users/me through the host drawer
 * screen's user session, which answers with UserSavedEvent or SaveUserFailedEvent.
 */
public final class ProfileDialogFragment extends DialogFragment {
    /** The result code of the save button, the one result that carries the form's values. */
    public static final int requestKey = 3;

    /**
     * Null outside the view's lifetime, so code that runs after onDestroyView must not read it.
     */
    public Binding binding;

    /** The views of R.layout.dialog_profile. */
    public static final class Binding {
        public final View root;
        public final View firstName;
        public final View lastName;
        public final View email;
        public final View password;

        /**
         * Looks up each field once; callers cast the views to EditTextValidate.
         */
        Binding(View root) {
            this.root = root;
            this.firstName = root.findViewById(R.id.first_name);
            this.lastName = root.findViewById(R.id.last_name);
            this.email = root.findViewById(R.id.email);
            this.password = root.findViewById(R.id.password);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setTitle(getString(R.string.profile_title));
        View view = inflater.inflate(R.layout.dialog_profile, container, false);
        binding = new Binding(view);
        EditTextValidate firstName = (EditTextValidate) binding.firstName;
        EditTextValidate lastName = (EditTextValidate) binding.lastName;
        EditTextValidate email = (EditTextValidate) binding.email;
        EditTextValidate password = (EditTextValidate) binding.password;
        // The same rules as the registration form: names required, a valid e-mail, a password of
        // at least 8 characters when one is given.
        firstName.minLength = 1;
        lastName.minLength = 1;
        email.setCheckEmail(true);
        password.minLength = 8;
        Bundle args = getArguments();
        // Skipped when state is restored, so text typed before a rotation is not overwritten by
        // the original arguments.
        if (args != null && savedInstanceState == null) {
            firstName.setText(args.getString("firstName"));
            lastName.setText(args.getString("lastName"));
            email.setText(args.getString("email"));
        }
        // Mode 0 is save and mode 1 is cancel; the listener decides what each one does.
        view.findViewById(R.id.button_profile_save).setOnClickListener(new ProfileSaveClickListener(this, 0));
        view.findViewById(R.id.button_profile_cancel).setOnClickListener(new ProfileSaveClickListener(this, 1));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone, so the fragment does not keep them
        // alive.
        binding = null;
    }

    /** Hands a result to the host screen: only a save (requestKey) carries data and does work. */
    public void sendResult(int resultCode, Bundle data) {
        // Any other code, or a host that is not a DrawerActivity, returns before data is read, so
        // cancel can pass a null bundle.
        if (resultCode != requestKey || !(getActivity() instanceof DrawerActivity)) {
            return;
        }
        DrawerActivity activity = (DrawerActivity) getActivity();
        // Shown before the save call, so progress is visible while the request runs.
        activity.showIndeterminateProgress(R.string.progress_save_user);
        ((UserSessionManager) activity.userRepository).saveUser(data.getString("firstName"),
                data.getString("lastName"), data.getString("email"), data.getString("password"));
    }
}
