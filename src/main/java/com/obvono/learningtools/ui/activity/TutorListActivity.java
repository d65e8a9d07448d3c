/*
 * Runs the tutor list screen, treating the presence of a detail_fragment container in the layout
 * as two-pane mode, with detailFragment non-null as the marker of that mode. onCreate validates
 * the required views, binds the layout, and wires the ViewComponent and repository fields. It then
 * restores or creates the fragments and sets the title and subtitle from the subjectName and
 * zipCode extras. onResult merges two labels into the subtitle. launchTarget either starts
 * TutorDetailActivity or fills the side pane, depending on detailFragment.
 */
package com.obvono.learningtools.ui.activity;

import android.app.ActivityOptions;
import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.obvono.common.CommonUser;
import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.data.Tutor;
import com.obvono.common.util.StringUtil;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.gmat.R;

import unnamed.ActivityModule;
import unnamed.ActivityCallbacks;
import unnamed.AnalyticsTracker;
import unnamed.AppComponent;
import unnamed.CallTutoringZoneBinding;
import unnamed.ClickListener;
import unnamed.ComponentHolder;
import unnamed.ConceptStore;
import unnamed.CourseRepository;
import unnamed.DelayedAction;
import unnamed.Destination;
import unnamed.NavigationListener;
import unnamed.PresenterHolder;
import unnamed.SubjectRepository;
import unnamed.TutorDetailFragment;
import unnamed.TutorListBinding;
import unnamed.TutorListFragment;
import unnamed.ViewComponent;
import unnamed.ViewFinder;

/**
 * Displays list of tutors.
 * If large screen mode, also displays the selected tutor w/ details.
 * Else if small, displays the selected tutor w/ details in a separate activity.
 *
 */
public class TutorListActivity extends VTActivity implements  NavigationListener, ActivityCallbacks, PresenterHolder {

    public static final int DEFAULT_VALUE = 0;

    public TutorListBinding binding;

    public ViewComponent presenter;
    
    /**
     * Latest labels reported through onResult with index 1 and 2; together they make up the
     * subtitle.
     */
    public String firstLabel;
    public String secondLabel;

    public FrameLayout detailContainer; //required in bigscreen layout
    public TextView selectTutorView; //required in bigscreen layout

    public TutorListFragment listFragment;

    /**
     * Non-null only in two-pane mode; launchTarget checks it to choose between the side pane and a
     * new activity.
     */
    public TutorDetailFragment detailFragment;

    /**
     * Read from the subjectName extra and may be null; it is used for the title and for the screen
     * view event.
     */
    public String subjectName;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        
        setCurrentScreen(AnalyticsEvent.Screen.TutorList);
        
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_tutor_list, null, false);
        // id of the required view reported when it is missing from the layout
        int missingId = R.id.call_tutoring_zone;
        View callTutoringZone = ViewFinder.findChildViewById(view, R.id.call_tutoring_zone);
        if (callTutoringZone != null) {
            CallTutoringZoneBinding callTutoringZoneBinding = CallTutoringZoneBinding.bind(callTutoringZone);
            // detail_fragment is optional and is null in a single-pane layout, while fragment is
            // the only one of these two that must exist.
            FrameLayout detailLayout = (FrameLayout) ViewFinder.findChildViewById(view, R.id.detail_fragment);
            FrameLayout fragmentLayout = (FrameLayout) ViewFinder.findChildViewById(view, R.id.fragment);
            if (fragmentLayout != null) {
                // select_tutor may also be null here; it is passed to the binding as found.
                TextView selectTutor = (TextView) ViewFinder.findChildViewById(view, R.id.select_tutor);
                // The inflated root must be a RelativeLayout or the cast throws.
                setContentView((binding = new TutorListBinding((RelativeLayout) view, callTutoringZoneBinding,
                        detailLayout, fragmentLayout, selectTutor, 10)).getRoot());

                if (CommonUser.getUser() == null) {
    		        finish();
    	        }
    
    	        //call tutoring button
                binding.getRoot().findViewById(R.id.call_tutoring).setOnClickListener(new ClickListener(5, this));

                if (getSupportActionBar() != null) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().show();
                }

                setupActionBar(null, null);

                AppComponent appComponent = ComponentHolder.getInstance().getComponent();
                AppComponent parentComponent = (AppComponent) appComponent.appComponent;
                presenter = new ViewComponent(parentComponent, new ActivityModule(29, this));
                ratingPromptHelper = parentComponent.conceptStoreProvider.get();
                userRepository = parentComponent.courseRepositoryProvider.get();
                appPreferences = parentComponent.subjectRepositoryProvider.get();

                if (savedInstanceState != null) {
                    // After recreation the fragment manager has already restored the fragments, so
                    // the detail fragment is looked up by its container id.
                    detailFragment = (TutorDetailFragment) getSupportFragmentManager().findFragmentById(R.id.detail_fragment);

                    // Two-pane mode is kept only when a detail fragment was restored and the
                    // current layout still has the container; otherwise detailFragment is reset to
                    // null and launchTarget falls back to starting TutorDetailActivity.
                    // listFragment is not looked up on this path, so it stays null and
                    // launchTarget starts that activity without the shared-element transition.
                    if (detailFragment != null && (detailContainer = (FrameLayout) findViewById(R.id.detail_fragment)) != null) {
            	        selectTutorView = (TextView) findViewById(R.id.select_tutor);
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.detail_fragment, detailFragment);
                        ft.commit();
                    } else {
                        detailFragment = null;
                    }
                } else {

                    // On a fresh start the list fragment receives the intent extras as its
                    // arguments.
                    listFragment = new TutorListFragment();
                    listFragment.setArguments(getIntent().getExtras());
    	            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.fragment, listFragment);
                    ft.commit();

                    // The detail container decides two-pane mode here. The detail fragment starts
                    // with no arguments and stays empty until launchTarget calls showTutor.
                    if ((detailContainer = (FrameLayout) findViewById(R.id.detail_fragment)) != null) {
                        selectTutorView = (TextView) findViewById(R.id.select_tutor);
                        detailFragment = new TutorDetailFragment();
                        FragmentTransaction detailFt = getSupportFragmentManager().beginTransaction();
                        detailFt.replace(R.id.detail_fragment, detailFragment);
                        detailFt.commit();
                    }
                }        
        
                subjectName = getIntent().getStringExtra("subjectName");

                // A zipCode extra that is null or empty leaves the subtitle untouched.
                String zip = getIntent().getStringExtra("zipCode");
                if (!StringUtil.isEmpty(zip)) {
        	        setSubtitle(zip);
                }
        
                if (!StringUtil.isEmpty(subjectName)) {
        	        setActionBarTitle(getString(R.string.title_activity_tutor_list, subjectName));
                } else {
                    setActionBarTitle(getString(R.string.title_activity_tutor_list_all));
                }
                return;
            }
            // Reached only when call_tutoring_zone was found but fragment was not, so the error
            // names fragment.
            missingId = R.id.fragment;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResult(int index, String label) {
        // Any other index changes no label but still recomputes the subtitle. For example,
        // firstLabel "A" with an empty secondLabel gives "A", and with secondLabel "B" it gives "A
        // - B".
        if (index == 1) {
        	firstLabel = label;
        } else if (index == 2) {
        	secondLabel = label;
            // In two-pane mode a second-level result reveals the detail pane and hides the
            // select-tutor hint. Any layout with the detail container must therefore also contain
            // select_tutor.
            if (detailContainer != null) { 
            	detailContainer.setVisibility(View.VISIBLE);
            	selectTutorView.setVisibility(View.GONE);
            }
        }

        if (StringUtil.isEmpty(firstLabel) && StringUtil.isEmpty(secondLabel)) {
            setSubtitle(null);
        } else if (StringUtil.isEmpty(firstLabel)) {
            setSubtitle(secondLabel);
        } else if (StringUtil.isEmpty(secondLabel)) {
            setSubtitle(firstLabel);
        } else {
            setSubtitle(firstLabel + " - " + secondLabel);
        }
    }
    
    @Override
    public final void sendScreenViewEvent() {
        // The screen view event carries subjectName under the SubjectName key alongside
        // currentScreen.
        AnalyticsTracker.track(new AnalyticsEvent.Builder()
                .setScreen(currentScreen)
                .setEvent(AnalyticsEvent.Event.View), AnalyticsEvent.Key.SubjectName, subjectName, analyticsService);
    }
    
    @Override
    public final void launchTarget(Destination target, Bundle parameters) {
    	// Destinations other than TutorDetails are ignored.
    	if (target == Destination.TutorDetails) {
			if (detailFragment == null) {
		
				Intent intent = new Intent(this, TutorDetailActivity.class);

				// When parameters is null the intent is started without extras.
				if (parameters != null) {
					intent.putExtras(parameters);
				}
		
				if (listFragment != null) {
					
					View image = listFragment.tutorImageView;
					View name = listFragment.tutorNameView;
		
					// The tutor image and name views are paired with transition names from
					// resources for a shared-element animation; with no image view the activity
					// starts without it.
					if (image != null) {
						
						Pair<View, String> pair1 = new Pair<View, String>(image, getString(R.string.trans_tutor_image));
						Pair<View, String> pair2 = new Pair<View, String>(name, getString(R.string.trans_tutor_name));
				
						ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, pair1, pair2);
					
						startActivity(intent, options.toBundle());
					} else {
						startActivity(intent);
					}
				} else {
					startActivity(intent);
				}
				        
			} else {
				// Two-pane path: the pane is revealed and the hint hidden before the tutor is
				// shown.
				detailContainer.setVisibility(View.VISIBLE);
				selectTutorView.setVisibility(View.GONE);
	
				// The tutor comes from the static LearningToolsApplication.currentTutor, not from
				// parameters, and when it is null the pane is shown but left unfilled.
				Tutor currentTutor = LearningToolsApplication.currentTutor;
				if (currentTutor != null) {
					detailFragment.showTutor(currentTutor);
					// The DelayedAction on the detail fragment runs 250 ms later through a Handler
					// on the calling thread's Looper.
					new Handler().postDelayed(new DelayedAction(24, detailFragment), 250);
				}
			}
    	}
	}

    @Override
    public final void onDestroy() {
        // Cleared so that getComponent returns null once the activity is destroyed.
        presenter = null;
        super.onDestroy();
    }

    @Override
    public final ViewComponent getComponent() {
        return this.presenter;
    }
}
