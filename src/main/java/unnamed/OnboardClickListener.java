/*
 * Handles clicks for the register fragment during onboarding, with a fixed action per listener.
 * Actions 0 and 1 move the host OnboardActivity to steps 2 and 4, action 2 shows the Register
 * analytics screen, and any other value submits the form. Navigation happens only when the
 * fragment's activity is an OnboardHost.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.util.ContextUtil;
import com.obvono.learningtools.ui.activity.OnboardActivity;

/**
 * action chooses the step: 0, 1 or 2 move to a host step, and any other value submits the register form.
 */
public final class OnboardClickListener implements View.OnClickListener {
  public final RegisterFragment fragment;
  public final int action;

  public OnboardClickListener(RegisterFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;

  }

  @Override
  public final void onClick(View v) {
    // host stays null unless the activity implements OnboardHost, so a detached fragment with a
    // null activity makes each navigation case do nothing.
    OnboardHost host = null;
    switch (this.action) {
      case 0: {
        if (fragment.getActivity() != null && fragment.getActivity() instanceof OnboardHost) {
          FragmentActivity activity = fragment.getActivity();
          if (activity instanceof OnboardHost) {
            host = (OnboardHost) activity;
          }
          if (host != null) {
            // The host is cast to OnboardActivity, so any other OnboardHost implementation would
            // throw ClassCastException here.
            OnboardActivity onboardActivity = (OnboardActivity) host;
            // The keyboard is hidden only on this path, before moving to step 2.
            ContextUtil.hideKeyboard(onboardActivity);
            onboardActivity.showStep(2);
          }
        }
        return;
      }

      case 1: {
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof OnboardHost) {
          host = (OnboardHost) activity;
        }
        if (host != null) {
          ((OnboardActivity) host).showStep(4);
        }
        return;
      }

      case 2: {
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof OnboardHost) {
          host = (OnboardHost) activity;
        }
        if (host != null) {
          // Unlike the other cases, this one shows an analytics screen rather than a numbered
          // step.
          AnalyticsEvent.Screen screen = AnalyticsEvent.Screen.Register;
          ((OnboardActivity) host).showScreen(screen);
        }
        return;
      }

      default:
        // The form is submitted whether or not the fragment has an activity.
        fragment.submitForm();
        return;
    }
  }
}
