/*
 * Drawer screen that shows the find-a-tutor feature. onCreate marks the analytics screen, inflates
 * the drawer layout through its binding and gives it to setupDrawer as the FindTutor screen. It
 * then places a FindTutorFragment in the fragment container. The fragment receives the intent's
 * extras unchanged; when there are none, it gets a bundle whose launchFromDrawer is false.
 */
package com.obvono.learningtools.ui.activity;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.learningtools.gmat.R;

import unnamed.ActivityDrawerBinding;
import unnamed.FindTutorFragment;
import unnamed.ScreenName;

public class FindTutorDrawerActivity extends DrawerActivity {
    public ActivityDrawerBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        // The screen is set before super.onCreate, so the base setup runs with it already set.
        setCurrentScreen(AnalyticsEvent.Screen.FindTutor);
        super.onCreate(bundle);
        ActivityDrawerBinding activityDrawerBinding = ActivityDrawerBinding.inflate(getLayoutInflater());
        this.binding = activityDrawerBinding;
        setContentView((DrawerLayout) activityDrawerBinding.root);
        setActionBarTitleRes(R.string.drawer_find_tutor, "find_a_tutor.svg");
        // setupDrawer must run here in onCreate, because the base onPostCreate reads the item list
        // and title views it fills.
        setupDrawer((DrawerLayout) this.binding.root, ScreenName.FindTutor);
        Fragment findTutorFragment = new FindTutorFragment();
        if (getIntent().getExtras() != null) {
            findTutorFragment.setArguments(getIntent().getExtras());
        } else {
            Bundle bundle2 = new Bundle();
            bundle2.putBoolean("launchFromDrawer", false);
            findTutorFragment.setArguments(bundle2);
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // replace puts the new fragment in the container in place of whatever fragment was there.
        transaction.replace(R.id.fragment, findTutorFragment);
        transaction.commit();
    }
}
