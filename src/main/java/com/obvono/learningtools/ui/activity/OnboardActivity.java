/*
 * onCreate picks the first fragment from the request's initial view, and showScreen and showStep
 * swap the fragment in onboard_content afterwards. After a registration the credentials are stored
 * before the base class handles the new account.
 */
package com.obvono.learningtools.ui.activity;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.data.AuthInfo;
import com.obvono.common.services.VtCredentialsManager;
import com.obvono.common.ui.activity.VtAccountAuthenticatorActivity;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.gmat.R;

import unnamed.OnboardHost;
import unnamed.RegisterFragment;
import unnamed.SignInFragment;
import unnamed.WelcomeFragment;

/**
 * The app's onboarding screen, started by the account authenticator (ACTION_ONBOARD): the welcome,
 * sign-in and register views, one at a time in onboard_content, opening with the one the request asks
 * for. The account a view ends with is added by the base class.
 */
public class OnboardActivity extends VtAccountAuthenticatorActivity implements OnboardHost {
    /** The steps OnboardClickListener names. */
    public static final int STEP_SIGN_IN = 2;
    public static final int STEP_WELCOME = 4;

    public VtCredentialsManager credentialsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboard);
        credentialsManager = LearningToolsApplication.getInstance().getComponent().credentialsManagerProvider.get();
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // already shown, and adding another would replace it with the opening view.
        if (savedInstanceState == null) {
            switch (getInitialView()) {
                case SIGNIN:
                    showScreen(AnalyticsEvent.Screen.SignIn);
                    break;
                case REGISTER:
                    showScreen(AnalyticsEvent.Screen.Register);
                    break;
                default:
                    showScreen(AnalyticsEvent.Screen.Welcome);
            }
        }
    }

    /** Shows the view of the screen: sign in, register, or else the welcome view. */
    public void showScreen(AnalyticsEvent.Screen screen) {
        Fragment fragment;
        if (screen == AnalyticsEvent.Screen.SignIn) {
            fragment = new SignInFragment();
        } else if (screen == AnalyticsEvent.Screen.Register) {
            fragment = new RegisterFragment();
        } else {
            fragment = new WelcomeFragment();
        }
        // replace keeps a single fragment in the container. commitAllowingStateLoss lets the
        // switch happen even after the state has been saved, at the cost that such a switch can be
        // lost if the activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.onboard_content, fragment).commitAllowingStateLoss();
    }

    /** STEP_SIGN_IN the sign-in view, STEP_WELCOME the welcome view, any other step the register view. */
    public void showStep(int step) {
        // Any other step value, such as 3, shows the register view.
        showScreen(step == STEP_SIGN_IN ? AnalyticsEvent.Screen.SignIn
                : step == STEP_WELCOME ? AnalyticsEvent.Screen.Welcome : AnalyticsEvent.Screen.Register);
    }

    /** A new account's e-mail and password are kept (Smart Lock) for the token's renewal. */
    @Override
    public void onRegistered(AuthInfo info, String password, String email) {
        // Stored before the base class handles the new account.
        credentialsManager.saveCredentials(email, password);
        super.onRegistered(info, password, email);
    }

    @Override
    public Point getContentSize() {
        View content = findViewById(R.id.onboard_content);
        // A missing content view gives a 0 by 0 point; before layout the view's own size is also
        // 0.
        return content == null ? new Point() : new Point(content.getWidth(), content.getHeight());
    }
}
