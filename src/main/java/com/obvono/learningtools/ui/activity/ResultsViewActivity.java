/*
 * onCreate builds a per-screen ViewComponent, sets the bar title and optional subtitle, and
 * attaches a ResultsFragment; getComponent hands that component out. The retake item rebuilds the
 * test's extras and goes through onNetworkRequest with Destination.PracticeTest, and launchTarget
 * maps each destination to an activity through DrawerActivity.activityByTarget.
 */
package com.obvono.learningtools.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.gmat.R;

import unnamed.ActivityCallbacks;
import unnamed.ActivityModule;
import unnamed.Destination;
import unnamed.NavigationListener;
import unnamed.ResultsFragment;
import unnamed.ViewComponent;

/**
 * A test's results: ResultsFragment in R.id.fragment with this screen's extras (problemRespondentId,
 * titleSvgName, subtitleText) as its arguments. With showRetake the test can be taken again; the
 * page's resource buttons open the subject's other screens.
 */
public class ResultsViewActivity extends VTActivity implements ActivityCallbacks, NavigationListener {
    public ViewComponent component;
    public ResultsFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCurrentScreen(AnalyticsEvent.Screen.TestResults);
        super.onCreate(savedInstanceState);
        // Created here from the application component and kept for the life of the screen;
        // getComponent returns this instance.
        component = new ViewComponent(LearningToolsApplication.getInstance().getComponent(), new ActivityModule(29, this));
        setContentView(R.layout.activity_results_view);
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        setupActionBar(getString(R.string.title_activity_results_view), extras.getString("titleSvgName"));
        if (extras.getString("subtitleText") != null) {
            setSubtitle(extras.getString("subtitleText"));
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        fragment = (ResultsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        // Created only when the fragment manager has not restored one, so recreation keeps the
        // existing results fragment.
        if (fragment == null) {
            fragment = new ResultsFragment();
            fragment.setArguments(extras);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The retake item exists only when the caller passed showRetake as true; otherwise no
        // items are added here.
        if (getIntent().getBooleanExtra("showRetake", false)) {
            getMenuInflater().inflate(R.menu.menu_results, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.action_retake) {
            Bundle args = new Bundle();
            // The retake starts from the same problem: problemId falls back to NO_VALUE (-1) if
            // absent, isRetake marks the run, and analyticsScreen is carried over only when this
            // screen received one.
            args.putLong("problemId", getIntent().getLongExtra("problemId", PracticeTestActivity.NO_VALUE));
            args.putString("problemName", getIntent().getStringExtra("problemName"));
            args.putBoolean("isRetake", true);
            if (getIntent().getSerializableExtra("analyticsScreen") != null) {
                args.putSerializable("analyticsScreen", getIntent().getSerializableExtra("analyticsScreen"));
            }
            onNetworkRequest(Destination.PracticeTest, args);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public ViewComponent getComponent() {
        return component;
    }

    /** Opens the destination's screen (DrawerActivity.activityByTarget) with the extras; a retake replaces this screen. */
    @Override
    public void launchTarget(Destination destination, Bundle extras) {
        Class<? extends Activity> target = DrawerActivity.activityByTarget.get(destination);
        // A destination with no mapped activity is ignored.
        if (target == null) {
            return;
        }
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        // Only a retake finishes this screen, so back from the new test does not return to the old
        // results; other destinations open on top of it.
        if (destination == Destination.PracticeTest) {
            finish();
        }
    }
}
