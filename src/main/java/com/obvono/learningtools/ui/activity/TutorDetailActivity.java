/*
 * Hosts one TutorDetailFragment under an action bar with an up button and a call-tutoring button.
 * onCreate inflates the layout, confirms that the call_tutoring_zone and fragment views exist,
 * binds the root, and builds a per-activity ViewComponent plus three fields from the parent
 * AppComponent. The fragment is added only on a fresh start. getComponent hands out the
 * ViewComponent until onDestroy clears it, and any result reported through onResult becomes the
 * action bar subtitle.
 */
package com.obvono.learningtools.ui.activity;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;


import com.obvono.common.CommonUser;
import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.learningtools.gmat.R;

import unnamed.ActivityModule;
import unnamed.ActivityCallbacks;
import unnamed.AppComponent;
import unnamed.CallTutoringZoneBinding;
import unnamed.ClickListener;
import unnamed.ComponentHolder;
import unnamed.ConceptStore;
import unnamed.CourseRepository;
import unnamed.Destination;
import unnamed.NavigationListener;
import unnamed.PresenterHolder;
import unnamed.SubjectRepository;
import unnamed.TutorDetailBinding;
import unnamed.TutorDetailFragment;
import unnamed.ViewComponent;
import unnamed.ViewFinder;

public class TutorDetailActivity extends VTActivity implements ActivityCallbacks, PresenterHolder, NavigationListener {

    public static final int DEFAULT_VALUE = 0;

    public TutorDetailBinding binding;
    
    public ViewComponent presenter;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        
        setCurrentScreen(AnalyticsEvent.Screen.TutorProfile);
        
        super.onCreate(savedInstanceState);

        // Inflated with no parent, so the returned root is standalone and is later passed straight
        // to setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_tutor_details, null, false);
        // id of the required view reported when it is missing from the layout
        int missingId = R.id.call_tutoring_zone;
        View callTutoringZone = ViewFinder.findChildViewById(view, R.id.call_tutoring_zone);
        if (callTutoringZone != null) {
            CallTutoringZoneBinding.bind(callTutoringZone);
            // missingId is switched before the second lookup, so a failure here reports fragment
            // instead of call_tutoring_zone.
            missingId = R.id.fragment;
            if (ViewFinder.findChildViewById(view, R.id.fragment) != null) {
                RelativeLayout layout = (RelativeLayout) view;
                binding = new TutorDetailBinding(layout, 1);
                setContentView(layout);

                // finish() does not return early, so the rest of the setup below still runs.
                if (CommonUser.getUser() == null) {
                    finish();
                }

                //call tutoring button
                binding.root.findViewById(R.id.call_tutoring).setOnClickListener(new ClickListener(4, this));

                if (getSupportActionBar() != null) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().show();
                }

                setupActionBar(null, null);

                AppComponent appComponent = ComponentHolder.getInstance().getComponent();
                AppComponent parentComponent = (AppComponent) appComponent.appComponent;
                // Built from the component stored in appComponent.appComponent, not from the root
                // component returned by the holder.
                presenter = new ViewComponent(parentComponent, new ActivityModule(29, this));
                ratingPromptHelper = parentComponent.conceptStoreProvider.get();
                userRepository = parentComponent.courseRepositoryProvider.get();
                appPreferences = parentComponent.subjectRepositoryProvider.get();

                // After recreation the fragment manager restores the existing TutorDetailFragment,
                // and replacing it again would discard its state.
                if (savedInstanceState == null) {

                    TutorDetailFragment fragment = new TutorDetailFragment();
                    // Intent extras are passed through unchanged, so whatever the launcher put in
                    // the intent reaches the fragment as its arguments.
                    fragment.setArguments(getIntent().getExtras());
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.fragment, fragment);
                    ft.commit();
                }
                return;
            }
        }
        // Reached only when a required view is absent; getResourceName turns missingId into a
        // readable resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // Cleared so that getComponent returns null after destruction instead of the old
        // component.
        presenter = null;
        super.onDestroy();
    }

    @Override
    public final ViewComponent getComponent() {
        return this.presenter;
    }

    /**
     * Navigation requests are ignored by this activity.
     */
    @Override
    public final void launchTarget(Destination target, Bundle parameters) {

    }

    @Override
    public final void onResult(int index, String subtitle) {
        // The index is ignored, so every result simply replaces the current subtitle.
        setSubtitle(subtitle);
    }

}
