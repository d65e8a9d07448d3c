/*
 * Base of the app's screens. onCreate takes the analytics service from the application's object
 * graph, and every onResume sends a view event for currentScreen, so a screen must call
 * setCurrentScreen before that. The title helpers keep the shown text in title and, on first use
 * with an action bar, add a hidden Spinner as the bar's custom view. onNetworkRequest checks the
 * network through runIfConnected and then hands the destination to the screen as a
 * NavigationListener. The progress dialog is made once, reused, and dismissed in onDestroy.
 */
package com.obvono.learningtools.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.analytics.AnalyticsService;
import com.obvono.common.util.ImageUtil;
import com.obvono.common.util.NetworkUtil;
import com.obvono.learningtools.LearningToolsApplication;

import unnamed.ConceptStore;
import unnamed.CourseRepository;
import unnamed.Destination;
import unnamed.NavigationListener;
import unnamed.NetworkCallback;
import unnamed.SubjectRepository;
import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every screen: the analytics screen and its view event, the action bar title (with an SVG icon
 * from the assets), a progress dialog, and work that needs the network. The repositories are set by the
 * screens from the object graph.
 */
public class VTActivity extends AppCompatActivity implements NetworkCallback {
    public static final int NO_FLAGS = 0;

    public AnalyticsService analyticsService;
    public AnalyticsEvent.Screen currentScreen;
    public String title;
    public SubjectRepository appPreferences;
    public CourseRepository userRepository;
    public ConceptStore ratingPromptHelper;
    public EventBus activityRegistry;
    /** The subject spinner of the action bar, made by setupActionBar and hidden until a screen shows it. */
    public Spinner spinnerView;
    /**
     * Set in onDestroy and never cleared.
     */
    public boolean destroyed;
    /**
     * Made lazily by showIndeterminateProgress and reused for every later call.
     */
    private ProgressDialog progressDialog;

    /**
     * True for a null activity, or for one that is finishing or already destroyed; callers use it
     * to skip work on a screen that is going away.
     */
    public static boolean isVtActivityDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analyticsService = LearningToolsApplication.getInstance().getComponent().analyticsService();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, so coming back to a screen counts as another view.
        sendScreenViewEvent();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the window goes, since a dialog still showing would outlive
        // its screen.
        hideProgress();
        destroyed = true;
        super.onDestroy();
    }

    /** Called before super.onCreate by the screens: the screen their analytics events name. */
    public void setCurrentScreen(AnalyticsEvent.Screen screen) {
        currentScreen = screen;
    }

    public void sendScreenViewEvent() {
        logScreenView(currentScreen);
    }

    /** Sends a view event of the given screen. */
    public void logScreenView(AnalyticsEvent.Screen screen) {
        // Nothing is sent when no screen was set, or before onCreate has fetched the service.
        if (screen != null && analyticsService != null) {
            analyticsService.sendEvent(new AnalyticsEvent.Builder()
                    .setScreen(screen)
                    .setEvent(AnalyticsEvent.Event.View)
                    .build());
        }
    }

    public void setActionBarTitle(String text) {
        // title is kept even when the screen has no action bar.
        title = text;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(text);
        }
    }

    public void setActionBarTitleRes(int titleRes, String svgAsset) {
        setupActionBar(getString(titleRes), svgAsset);
    }

    /** The title (null keeps the one there is) and the icon drawn from an SVG in the assets (null: none). */
    public void setupActionBar(String text, String svgAsset) {
        if (text != null) {
            setActionBarTitle(text);
        }
        ActionBar actionBar = getSupportActionBar();
        // The spinner is made only once, on the first call that finds an action bar.
        if (actionBar != null && spinnerView == null) {
            spinnerView = new Spinner(actionBar.getThemedContext());
            spinnerView.setVisibility(View.GONE);
            actionBar.setCustomView(spinnerView);
            actionBar.setDisplayShowCustomEnabled(true);
        }
        if (actionBar != null && svgAsset != null) {
            // 24dp in pixels; at density 2.0 this is 48.
            int size = (int) (24 * getResources().getDisplayMetrics().density);
            Drawable icon = ImageUtil.loadSVGDrawable(this, svgAsset, size);
            actionBar.setIcon(icon);
            // The home icon shows only when the SVG loaded.
            actionBar.setDisplayShowHomeEnabled(icon != null);
        }
    }

    public void setSubtitle(String subtitle) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(subtitle);
        }
    }

    public void showIndeterminateProgress(int messageRes) {
        // Showing a dialog on a finishing or destroyed screen would fail, so the call is skipped.
        if (isVtActivityDestroyed(this)) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminate(true);
            // Not cancelable: back does not close it; only hideProgress does.
            progressDialog.setCancelable(false);
        }
        // A later call only replaces the message of the one dialog.
        progressDialog.setMessage(getString(messageRes));
        progressDialog.show();
    }

    public void hideProgress() {
        // Does nothing when no dialog was made or it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Runs the work when the device is online, else shows the no-network message. */
    public void runIfConnected(Runnable work) {
        if (NetworkUtil.isConnected()) {
            // Runs at once on the calling thread; nothing is queued for when the network returns.
            work.run();
        } else {
            // false: the screen stays open.
            NetworkUtil.showNoNetworkErrorMessageOptionallyFinishActivity(this, false);
        }
    }

    /**
     * A fragment's or a listener's request to open a destination: once online, a screen that is a
     * NavigationListener opens it; any other screen logs the request and drops it. Screens override
     * this to add extras, then call super.
     */
    @Override
    public void onNetworkRequest(Destination destination, Bundle extras) {
        // The lambda runs only when online, so an offline request just shows the message and is
        // not opened later.
        runIfConnected(() -> {
            if (this instanceof NavigationListener) {
                ((NavigationListener) this).launchTarget(destination, extras);
            } else {
                Timber.e("VT Activity asked to navigate to %s but this activity does not implement NavigationListener", destination);
            }
        });
    }

    /** Screens that show a subject load it here; the default has none to load and hides the progress (a saved profile). */
    public void loadProblemSubject() {
        hideProgress();
    }
}
