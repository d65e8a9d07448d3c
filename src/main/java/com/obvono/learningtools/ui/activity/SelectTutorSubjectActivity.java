/*
 * Hosts FindTutorFragment under the find-a-tutor title. As the fragment's NavigationListener, it
 * turns each Destination the fragment asks for into an activity started through
 * DrawerActivity.activityByTarget. The screen stays open under the one it starts, and Up only
 * finishes it.
 */
package com.obvono.learningtools.ui.activity;

import android.os.Bundle;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.learningtools.gmat.R;

import unnamed.Destination;
import unnamed.FindTutorFragment;
import unnamed.NavigationListener;

/**
 * The tutoring subject picker outside the drawer (Destination.SelectTutorSubject): the search of
 * FindTutorFragment with this intent's extras; a subject opens the tutor list.
 */
public class SelectTutorSubjectActivity extends VTActivity implements NavigationListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setCurrentScreen(AnalyticsEvent.Screen.SelectSubject);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_subject);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setActionBarTitleRes(R.string.drawer_find_tutor, "find_a_tutor.svg");
        // After a recreation the fragment manager restores the fragment with its arguments, so the
        // fragment is added only on a first start.
        if (savedInstanceState == null) {
            FindTutorFragment fragment = new FindTutorFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
        }
    }

    /**
     * A Destination with no class in activityByTarget is dropped without a message; extras, when
     * given, travel on the new intent.
     */
    @Override
    public void launchTarget(Destination destination, Bundle extras) {
        Class<?> target = DrawerActivity.activityByTarget.get(destination);
        if (target != null) {
            android.content.Intent intent = new android.content.Intent(this, target);
            if (extras != null) {
                intent.putExtras(extras);
            }
            startActivity(intent);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishes instead of navigating to a parent, so the calling screen comes back as it was.
        finish();
        return true;
    }
}
