package com.obvono.common.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's onboarding screens (welcome, sign in, register), which the account
 * authenticator starts with ACTION_ONBOARD to add an account. Here so far: which screen shows
 * first and the action; the screens' own members come with the account job.
 */
public abstract class VtAccountAuthenticatorActivity extends AppCompatActivity {

    /** Started, inside the app's package, by VtAccountAuthenticator when an account is to be added. */
    public static final String ACTION_ONBOARD = "com.obvono.common.action.ONBOARD";

    /** The screen the onboarding opens with, passed as the option "onboard_activity_initial_view". */
    public enum InitialViewOptions {
        WELCOME(0),
        SIGNIN(1),
        REGISTER(2);

        private final int value;

        InitialViewOptions(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
