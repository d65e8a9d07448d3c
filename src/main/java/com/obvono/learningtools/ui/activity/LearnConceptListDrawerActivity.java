/*
 * Drawer screen that lists the concepts of a chosen problem subject in a ConceptListFragment, with
 * search in the action bar. onCreate binds the layout by hand, wires the drawer buttons, resolves
 * its dependencies and registers listeners on the sync manager and the subject store; onDestroy
 * removes them. onPostCreate picks the subject: targeted apps use a spinner controller, and other
 * apps use a SubjectSelector with either an intent override or the last saved subject. With a
 * valid subject id, loadProblemSubject posts a delayed action, and syncOrLoadConcepts either
 * starts a sync or asks the store for the subject's concepts. A subject change arrives through
 * onSubjectSelected or an EventBus SubjectSelectedEvent, and a search or a cleared search
 * refreshes the fragment.
 */
package com.obvono.learningtools.ui.activity;

import android.content.Intent;
import androidx.fragment.app.FragmentTransaction;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.obvono.common.CommonUser;
import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.data.ProblemSubject;
import com.obvono.common.services.VtNSPRepository;
import com.obvono.common.util.StringUtil;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.gmat.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityBinding;
import unnamed.ActivityModule;
import unnamed.AnalyticsTracker;
import unnamed.AppComponent;
import unnamed.ButtonClickHandler;
import unnamed.ComponentHolder;
import unnamed.ConceptListFragment;
import unnamed.ConceptStore;
import androidx.core.content.ContextCompat;
import unnamed.CourseRepository;
import unnamed.DelayedAction;
import unnamed.EntityTableAdapter;
import unnamed.HelpZoneBinding;
import unnamed.ActivityCallbacks;
import unnamed.ScreenName;
import unnamed.SelectionCallback;
import unnamed.SubjectDataSource;
import unnamed.SubjectListener;
import unnamed.SubjectRepository;
import unnamed.SubjectSelectionListener;
import unnamed.SubjectSelectedEvent;
import unnamed.SubjectSelector;
import unnamed.SubjectSpinnerController;
import unnamed.SubjectStore;
import unnamed.SyncListener2;
import unnamed.SyncManager;
import unnamed.ViewComponent;
import unnamed.ViewFinder;
import timber.log.Timber;
import org.greenrobot.eventbus.EventBus;
import javax.inject.Provider;

public class LearnConceptListDrawerActivity extends SearchableDrawerActivity implements ActivityCallbacks {

    /**
     * A value of 0 or less means no subject has been chosen, and loadProblemSubject then opens the
     * subject picker.
     */
    public long problemSubjectId = 0;

    public ConceptListFragment conceptListFragment;

    /**
     * syncOrLoadConcepts hands this adapter to the shared sync manager, together with
     * problemSubject.
     */
    public final EntityTableAdapter subjectTable = new EntityTableAdapter(8);

    public ViewComponent component;
    public SyncManager syncService;
    public SubjectSpinnerController suggestionController;
    public SubjectSelector subjectSelectionHelper;
    public SubjectDataSource subjectDataSource;
    public SyncListener2 syncCallback;
    public SubjectListener subjectDataListener;
    /**
     * Set when an event arrives without a subject. The next call to openSubjectSelection only
     * clears this flag instead of launching the picker again, and onSubjectSelected also clears
     * it.
     */
    public boolean suppressSelection = false;

    public ProblemSubject problemSubject;
    public ActivityBinding layoutBinding;

    public static final int unsetValue = 0;

    /**
     * With no valid id, this opens the picker. Otherwise it shows a loading indicator and posts a
     * DelayedAction to run 500 ms later on a Handler bound to the calling thread's looper.
     */
    public final void loadProblemSubject() {

        if (problemSubjectId <= 0) {
            openSubjectSelection();
        } else {
            showIndeterminateProgress(R.string.progress_loading);

            new Handler().postDelayed(new DelayedAction(14, this), 500L);
        }

    }

    /**
     * Works like the resume step of the concept screen. The shared SyncManager is pointed at the
     * subject table and the current problemSubject, and then either syncs or loads. The data
     * source has to be a SubjectStore, because it is cast to one here.
     */
    public static void syncOrLoadConcepts(final LearnConceptListDrawerActivity activity) {
        final SyncManager syncService = activity.syncService;
        syncService.tableAdapter = activity.subjectTable;
        syncService.syncObject = activity.problemSubject;
        if (syncService.needsSync()) {
            Timber.d("sync required. showing dialog sync subject data... progress dialog");
            activity.showIndeterminateProgress(R.string.progress_sync_concepts);

            activity.syncService.startSync();
        } else {
            Timber.d("No sync required. Do something with data... progress dialog");

            activity.showIndeterminateProgress(R.string.progress_loading_concepts);

            ((SubjectStore) activity.subjectDataSource).loadConcepts(activity.problemSubject);
        }
    }


    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        setCurrentScreen(AnalyticsEvent.Screen.LearnConceptList);
        super.onCreate(savedInstanceState);

        // Get the view object
        LayoutInflater inflater = getLayoutInflater();
        // The views are checked one at a time, and missingId names the first required view that is
        // absent. The root has to be a DrawerLayout, because it is cast and passed to the binding
        // twice.
        View view = inflater.inflate(R.layout.activity_learn_concept_list, null, false);
        ActivityBinding binding = null;
        int missingId = R.id.button_select_subject;
        Button selectSubjectButton = (Button) ViewFinder.findChildViewById(view, R.id.button_select_subject);
        if (selectSubjectButton != null) {
            missingId = R.id.drawer;
            RelativeLayout drawer = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.drawer);
            if (drawer != null) {
                DrawerLayout drawerLayout = (DrawerLayout) view;
                missingId = R.id.fragment;
                FrameLayout fragmentContainer = (FrameLayout) ViewFinder.findChildViewById(view, R.id.fragment);
                if (fragmentContainer != null) {
                    missingId = R.id.help_zone;
                    View helpZone = ViewFinder.findChildViewById(view, R.id.help_zone);
                    if (helpZone != null) {
                        HelpZoneBinding helpZoneBinding = HelpZoneBinding.bind(helpZone);
                        missingId = R.id.no_subject_selected;
                        LinearLayout noSubjectSelected = (LinearLayout) ViewFinder.findChildViewById(view, R.id.no_subject_selected);
                        if (noSubjectSelected != null) {
                            missingId = R.id.select_subject_text;
                            TextView selectSubjectText = (TextView) ViewFinder.findChildViewById(view, R.id.select_subject_text);
                            if (selectSubjectText != null) {
                                binding = new ActivityBinding(drawerLayout, selectSubjectButton, drawer, drawerLayout,
                                        fragmentContainer, helpZoneBinding, noSubjectSelected, selectSubjectText, 1);
                            }
                        }
                    }
                }
            }
        }
        if (binding == null) {
            // If any required view is missing, creation stops here and the resource name appears
            // in the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        this.layoutBinding = binding;
        // Pass it to setContentView(View)
        setContentView(layoutBinding.getRoot());

        if (CommonUser.getUser() == null) {
            // finish() only schedules the close, so the rest of setup continues when there is no
            // user.
            this.finish();
        }

        // All three buttons share one handler class and are told apart by the index 0, 1 or 2.
        layoutBinding.getRoot().findViewById(R.id.find_tutor).setOnClickListener(new ButtonClickHandler(this, 0));
        layoutBinding.getRoot().findViewById(R.id.call_vt).setOnClickListener(new ButtonClickHandler(this, 1));
        ((Button) layoutBinding.selectSubjectButton).setOnClickListener(new ButtonClickHandler(this, 2));

        setupDrawer(layoutBinding.getRoot(), ScreenName.LearnConceptList);

        setActionBarTitleRes(R.string.drawer_learn_concept, "concept.svg");

        AppComponent appComponent = ComponentHolder.getInstance().getComponent();
        ActivityModule activityModule = new ActivityModule(29, this);
        AppComponent singletonComponent = appComponent.appComponent;
        // The component is kept so that getComponent can expose it; onDestroy sets it back to
        // null.
        component = new ViewComponent(singletonComponent, activityModule);
        appPreferences = singletonComponent.subjectRepositoryProvider.get();
        userRepository = singletonComponent.courseRepositoryProvider.get();
        ratingPromptHelper = singletonComponent.conceptStoreProvider.get();
        activityRegistry = singletonComponent.activityRegistryProvider.get();
        ((Provider) singletonComponent.subjectRepositoryProvider).get();
        nspRepository = singletonComponent.nspRepositoryProvider.get();
        syncService = (SyncManager) ((Provider) component.subjectSyncProvider).get();
        subjectDataSource = singletonComponent.subjectDataSourceProvider.get();

        if (LearningToolsApplication.isTargetedApp()) {
            // Only targeted apps read the id here, falling back to the store's saved subject id.
            // Other apps set the id in onPostCreate.
            this.problemSubjectId = this.getIntent().getLongExtra("problemSubjectId", ((SubjectStore) subjectDataSource).getSavedSubjectId());
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
        }

        // These listener instances are kept in fields so that onDestroy can remove exactly these
        // objects.
        syncCallback = new SyncListener2(3, this);
        syncService.addListener(syncCallback);

        subjectDataListener = new SubjectListener(4, this);
        ((SubjectStore) subjectDataSource).addListener(subjectDataListener);

        FragmentManager fm = getSupportFragmentManager();
        conceptListFragment = new ConceptListFragment();

        // Create and load list
        FragmentTransaction ft = fm.beginTransaction();
        // The list fragment replaces whatever is in the container on every onCreate.
        ft.replace(R.id.fragment, conceptListFragment);
        ft.commit();
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_only, menu);
        // Returning the base result lets the base class add its own items after this menu is
        // inflated.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void clearSearch() {
        // defaultTitle is used as a sign that the title was changed; restoring the title and showing
        // the spinner again happens only then.
        if (defaultTitle != null) {
            setActionBarTitle(getString(R.string.drawer_learn_concept));
            super.clearSearch();
            // The spinner reappears only when a controller exists and reports that it is ready;
            // only targeted apps have one.
            if (suggestionController != null && suggestionController.isReady())
                spinnerView.setVisibility(View.VISIBLE);
            // The list is refreshed after the base class clears the search.
            conceptListFragment.refresh();
        }
    }

    @Override
    public final void search(String search) {
        // The base search runs first, and the list is refreshed after it.
        super.search(search);
        conceptListFragment.refresh();

        // The spinner is hidden while a search is active, but only when the controller is ready,
        // which mirrors clearSearch.
        if (suggestionController != null && suggestionController.isReady())
            spinnerView.setVisibility(View.GONE);

        // Analytics is sent only once a subject is known, and it includes the subject name and the
        // search text.
        if (problemSubject != null) {
            AnalyticsTracker.track(new AnalyticsEvent.Builder()
                    .setScreen(AnalyticsEvent.Screen.LearnConceptList)
                    .setEvent(AnalyticsEvent.Event.Search)
                    .addParameter(AnalyticsEvent.Key.SubjectName, problemSubject.getSubject()), AnalyticsEvent.Key.Value, search, analyticsService);
        }
    }

    @Override
    public final void onDestroy() {

        ((SubjectStore) subjectDataSource).removeListener(subjectDataListener);
        // Removes the listeners added in onCreate. The controller is released only if it exists,
        // which is only the case in targeted apps.
        syncService.removeListener(syncCallback);
        component = null;
        if (suggestionController != null)
            suggestionController.release();
        super.onDestroy();
    }

    public final void openSubjectSelection() {
        // A set flag cancels exactly one launch and is then cleared.
        if (suppressSelection) {
            suppressSelection = false;
        } else {
            // The picker receives section id 3, this screen's title, and defaultTitle as the name
            // of the title image.
            Intent intent = new Intent(this, SelectProblemSubjectActivity.class);
            intent.putExtra("sectionId", 3);
            intent.putExtra("titleText", getString(R.string.drawer_learn_concept));
            intent.putExtra("titleSvgName", defaultTitle);
            startActivity(intent);
        }
    }

    @Override
    public final void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (LearningToolsApplication.isTargetedApp()) {

            // The %s in the message is replaced with the target subject name, shown in italics in
            // the list-detail colour.
            String format = getString(R.string.message_select_subject);

            SpannableString styledString = StringUtil.getStyledString(
                    format,
                    new StringUtil.StyleReplacement[]{
                            new StringUtil.StyleReplacement("%s", getString(R.string.app_var_targetSubject),
                                    new CharacterStyle[]{
                                            new StyleSpan(Typeface.ITALIC),
                                            new ForegroundColorSpan(ContextCompat.getColor(this, R.color.ListItemDetailText))})}
            );

            ((TextView) layoutBinding.selectSubjectText).setText(styledString);

            // Targeted apps drive the subject choice through this spinner controller, which also
            // receives the prompt text view.
            suggestionController = new SubjectSpinnerController(this, 1, spinnerView, (TextView) layoutBinding.selectSubjectText, new SubjectSelectionListener(this));
            suggestionController.start();
        } else {
            // Non-targeted apps use a SubjectSelector on the same spinner view.
            subjectSelectionHelper = new SubjectSelector(this, spinnerView, new SelectionCallback(28, this));

            ProblemSubject last = null;

            // see if an override was passed in the intent and search for the item

            long problemSubjectId = getIntent().getLongExtra("problemSubjectId", -1L);
            // An id of -1 means the intent has no override. A subject found by id is recorded as
            // both recent and last, and the selector is refreshed so it shows the subject.
            if (problemSubjectId != -1L) {

                last = ((SubjectStore) subjectDataSource).findById(problemSubjectId);

                if (last != null) {
                    LearningToolsApplication.addRecentSubject(last);
                    LearningToolsApplication.saveLastSubject(last);
                    if (subjectSelectionHelper != null)
                        subjectSelectionHelper.refresh();
                }

                if (last != null) {
                    Timber.d("Override for last problem subject %d - %s", last.getProblemSubjectId(), last.getSubject());
                }
            } else last = LearningToolsApplication.getLastSubject();

            // A found subject sets the id here. If no subject is found, the id stays at its
            // earlier value, which starts at 0 in non-targeted apps.
            if (last != null)
                this.problemSubjectId = last.getProblemSubjectId();

            // Loading starts from here only when there is no subject or its id is negative. In
            // that case the id is normally 0 or less, so loadProblemSubject opens the picker. A
            // found subject with a valid id does not trigger loadProblemSubject here.
            if (last == null || last.getProblemSubjectId() < 0) {
                Timber.d("lastProblemSubject is null or exists but does not have a valid id, loadProblemSubject");
                loadProblemSubject();
            }
        }
    }

    /**
     * An id of -1 selects the entry that opens the picker. Any other id clears the search and the
     * suppress flag, stores and saves the subject, and loads it. For example, id 12 sets
     * problemSubjectId to 12, and loadProblemSubject posts the delayed load.
     */
    public static void onSubjectSelected(final LearnConceptListDrawerActivity activity, final ProblemSubject subject) {

        if (subject.getProblemSubjectId() == -1) {
            activity.openSubjectSelection();
        } else {
            activity.clearSearch();

            activity.suppressSelection = false;
            activity.problemSubjectId = subject.getProblemSubjectId();

            //save the selection so we can start back up in it next time
            LearningToolsApplication.saveLastSubject(subject);
            activity.loadProblemSubject();
        }
    }

    @Override
    public final ViewComponent getComponent() {
        return component;
    }

    @Override
    public final void onAfterLoad() {
        // Any active search is cleared once loading completes.
        this.clearSearch();
    }

    /**
     * EventBus delivers this event on the main thread. With a subject, the spinner shows, the
     * no-subject panel hides, and the id is recorded as recent and last; loadProblemSubject is not
     * called here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubjectSelectedEvent event) {

        if (event.subject != null) {
            this.clearSearch();

            setSpinnerVisible(true);
            ((LinearLayout) layoutBinding.noSubjectSelected).setVisibility(View.GONE);

            final ProblemSubject subject = event.subject;

            this.problemSubjectId = subject.getProblemSubjectId();

            LearningToolsApplication.addRecentSubject(subject);
            LearningToolsApplication.saveLastSubject(subject);
            if (subjectSelectionHelper != null)
                subjectSelectionHelper.refresh();
        } else {
            // Without a subject, the next picker launch is suppressed. In non-targeted apps with
            // no recent subjects, the spinner is hidden and the no-subject panel is shown instead.
            suppressSelection = true;
            if (!LearningToolsApplication.isTargetedApp() && LearningToolsApplication.getRecentSubjectCount() == 0) {
                setSpinnerVisible(false);
                ((LinearLayout) layoutBinding.noSubjectSelected).setVisibility(View.VISIBLE);
            }
            if (subjectSelectionHelper != null)
                subjectSelectionHelper.refresh();
        }
    }
}
