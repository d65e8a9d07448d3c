/*
 * Inflates the welcome layout, wires its buttons to the onboarding activity, and loads a
 * background image once the root has been measured.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.util.ImageCache;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.ui.activity.OnboardActivity;

/**
 * The onboarding's welcome view: sign in, create an account, or (when the request shows the return
 * link) go on without one.
 */
public class WelcomeFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_onboard_welcome, container, false);
        // The host must be an OnboardActivity, or this cast throws.
        OnboardActivity host = (OnboardActivity) requireActivity();

        rootView.findViewById(R.id.sign_in_button).setOnClickListener(v -> host.showScreen(AnalyticsEvent.Screen.SignIn));
        rootView.findViewById(R.id.register_button).setOnClickListener(v -> host.showScreen(AnalyticsEvent.Screen.Register));
        View continueGuest = rootView.findViewById(R.id.continue_guest_link);
        // When this is false, the link keeps the layout's own visibility and gets no listener.
        if (host.shouldShowReturnLink()) {
            continueGuest.setVisibility(View.VISIBLE);
            continueGuest.setOnClickListener(v -> host.userForgoAuthentication());
        }

        ImageView welcomeImage = rootView.findViewById(R.id.welcome_image);
        // A posted task runs after layout, when the root's width and height are known.
        rootView.post(() -> {
            // Skips the image if the fragment was detached in the meantime or the root has no
            // width.
            if (getActivity() != null && rootView.getWidth() > 0) {
                // The bitmap is requested at the root's exact size.
                Bitmap image = ImageCache.getInstance().getImage(getActivity(), R.drawable.authentication_background, rootView.getWidth(), rootView.getHeight());
                welcomeImage.setImageBitmap(image);
            }
        });
        return rootView;
    }
}
