/*
 * Shows the flashcard maker inside the navigation drawer. onCreate inflates the drawer layout
 * through its binding, sets it as content, sets up the drawer and the title, and only on a fresh
 * start places a new FlashcardMakerFragment in the R.id.fragment container.
 */
package com.obvono.learningtools.ui.activity;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.learningtools.gmat.R;

import unnamed.ScreenName;
import unnamed.ActivityDrawerBinding;
import unnamed.FlashcardMakerFragment;

public class FlashcardMakerDrawerActivity extends DrawerActivity {
  public ActivityDrawerBinding contentBinding;

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.setCurrentScreen(AnalyticsEvent.Screen.FlashcardStack);
    super.onCreate(savedInstanceState);

    this.contentBinding = ActivityDrawerBinding.inflate(this.getLayoutInflater());
    // The binding's root is the DrawerLayout, and it becomes the content view before setupDrawer
    // receives it.
    this.setContentView((DrawerLayout) this.contentBinding.root);
    this.setupDrawer((DrawerLayout) this.contentBinding.root, ScreenName.FlashcardMaker);
    this.setActionBarTitleRes(R.string.drawer_flashcard_maker, "flashcard_maker.svg");

    // add flashcard maker fragment.
    if (savedInstanceState != null) return;
    final FlashcardMakerFragment fragment = new FlashcardMakerFragment();
    final FragmentManager fm = this.getSupportFragmentManager();
    // A new fragment is added only on a fresh start; on recreation the restored one is kept.
    final FragmentTransaction ft = fm.beginTransaction();
    ft.replace(R.id.fragment, fragment);
    ft.commit();
  }
}
