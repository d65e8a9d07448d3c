/*
 * onCreate resolves the analytics screen, sets up the bar and attaches the fragment once; up and
 * back both go to showQuitDialog, and launchTarget acts only on TestResults.
 */
package com.obvono.learningtools.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.ui.fragment.PracticeTestFragment;

import unnamed.Destination;
import unnamed.DialogClickHandler;
import unnamed.NavigationListener;

/**
 * Takes a test (practice or diagnostic): PracticeTestFragment in R.id.fragment, with this screen's
 * extras as its arguments, under the test info bar. Back asks whether to quit (DialogClickHandler 2);
 * the submitted test opens its results in place of this screen.
 */
public class PracticeTestActivity extends VTActivity implements NavigationListener {
    /**
     * Default for missing numeric extras; ResultsViewActivity uses it when no problemId is given.
     */
    public static final int NO_VALUE = -1;

    public PracticeTestFragment fragment;
    public AnalyticsEvent.Screen screen = AnalyticsEvent.Screen.PracticeTest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // An empty Bundle stands in when there are no extras, so the lookups below return null
        // instead of failing.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        // The analyticsScreen extra, when present, overrides the default PracticeTest screen; it
        // is read before setCurrentScreen, which runs ahead of super.onCreate.
        if (extras.getSerializable("analyticsScreen") != null) {
            screen = (AnalyticsEvent.Screen) extras.getSerializable("analyticsScreen");
        }
        setCurrentScreen(screen);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_test);
        setupActionBar(getString(R.string.title_activity_practice_test), extras.getString("titleSvgName"));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        fragment = (PracticeTestFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        // After recreation the fragment manager has already restored the fragment, so a new one is
        // made only when none exists; this keeps the running test's fragment and its state.
        if (fragment == null) {
            fragment = new PracticeTestFragment();
            fragment.setArguments(extras);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            showQuitDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        showQuitDialog();
    }

    /** Quit now, quit and see the results, or continue; the test's clocks stop while it is asked. */
    public void showQuitDialog() {
        // The test is paused before the dialog opens; setCancelable(false) means only choosing an
        // option closes it.
        fragment.pauseProgress();
        new AlertDialog.Builder(this)
                .setTitle(R.string.test_confirm_quit_title)
                .setItems(R.array.test_confirm_quit_options, new DialogClickHandler(2, this))
                .setCancelable(false)
                .show();
    }

    /** The results of the submitted test replace this screen. */
    @Override
    public void launchTarget(Destination destination, Bundle extras) {
        // Other destinations are ignored. finish removes the test from the back stack, so back
        // from the results does not return to it.
        if (destination == Destination.TestResults) {
            Intent intent = new Intent(this, ResultsViewActivity.class);
            if (extras != null) {
                intent.putExtras(extras);
            }
            startActivity(intent);
            finish();
        }
    }
}
