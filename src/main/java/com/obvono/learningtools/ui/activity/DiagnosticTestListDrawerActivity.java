/*
 * Shows the diagnostic tests for one problem subject inside a searchable navigation drawer.
 * onCreate checks and binds the layout, fills services from the Dagger components, registers
 * listeners on two sync managers, the concept loader and the subject store, and places an
 * empty-state fragment; onDestroy removes those same four listeners. onPostCreate chooses how the
 * subject is picked: a spinner controller in multi-subject mode, otherwise a subject selector
 * seeded from the intent extra or the last saved subject. Loading goes from loadProblemSubject
 * through a delayed LoadAction to reloadTests, which checks the user sync and then hands off to
 * loadSubjectTests, which checks the subject sync before asking the concept loader for nodes.
 * Event-bus events either switch the subject or mark the tests stale for onResume to reload.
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
import com.obvono.common.data.User;
import com.obvono.common.services.VtNSPRepository;
import com.obvono.common.util.DateUtil;
import com.obvono.common.util.StringUtil;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.gmat.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.SubjectRepository;
import unnamed.ConceptStore;
import unnamed.AppComponent;
import unnamed.SyncListener;
import unnamed.AnalyticsTracker;
import unnamed.ConceptListLoader;
import unnamed.ConceptListListener;
import unnamed.ScreenName;
import unnamed.ConceptLoaderApi;
import unnamed.ActivityCallbacks;
import unnamed.ComponentHolder;
import unnamed.ActivityModule;
import unnamed.SubjectStore;
import unnamed.Destination;
import unnamed.SubjectDataSource;
import unnamed.ViewFinder;
import unnamed.SubjectListener;
import unnamed.UserSessionManager;
import unnamed.Serializer2;
import unnamed.SubjectSpinnerController;
import unnamed.CourseRepository;
import unnamed.SubjectSelector;
import unnamed.SubjectSelectedEvent;
import unnamed.SyncManager;
import unnamed.EntityTableAdapter;
import unnamed.HelpZoneBinding;
import unnamed.TestsReloadEvent;
import unnamed.ActivityBinding;
import unnamed.LoadAction;
import unnamed.EmptyStateFragment;
import unnamed.ClickHandler2;
import androidx.core.content.ContextCompat;
import unnamed.ViewComponent;
import unnamed.SubjectSelectCallback;
import timber.log.Timber;
import org.greenrobot.eventbus.EventBus;
import javax.inject.Provider;

public class DiagnosticTestListDrawerActivity extends SearchableDrawerActivity implements ActivityCallbacks {

	public static final int DEFAULT_SECTION = 0;

	public ViewComponent daggerComponent;

	public EmptyStateFragment emptyStateFragment;

	public ActivityBinding viewBinding;

	public SyncManager userSync;

	/**
	 * Set as userSync's tableAdapter in reloadTests, just before its needsSync check.
	 */
	public final EntityTableAdapter userSyncTag = new EntityTableAdapter(13);

	public SyncManager problemSubjectSync;

	public SyncListener userSyncListener;

	public ConceptLoaderApi problemSubjectController;

	public ProblemSubject selectedSubject;

	/**
	 * A value of -1 means no subject is chosen. loadProblemSubject only acts when this is above
	 * zero, so both -1 and 0 load nothing.
	 */
	public long problemSubjectId = -1L;

	/**
	 * Set as problemSubjectSync's tableAdapter in loadSubjectTests, just before its needsSync
	 * check.
	 */
	public final EntityTableAdapter subjectSyncTag = new EntityTableAdapter(8);

	public ConceptListListener problemSubjectListener;

	public SubjectDataSource subjectStore;

	public SubjectListener subjectStoreListener;

	public SyncListener problemSubjectSyncListener;

	public SubjectSelector subjectSpinnerBinder;

	public SubjectSpinnerController subjectSpinnerController;

	/**
	 * Set to true once every injected service and both sync managers have been fetched in
	 * onCreate.
	 */
	public boolean servicesReady;

	/**
	 * Set when a SubjectSelectedEvent arrives with no subject. The next openSubjectSelection call
	 * clears it and returns without starting the picker, so exactly one open is skipped.
	 */
	public boolean suppressSubjectPicker = false;

	/**
	 * Set by TestsReloadEvent while the screen may be in the background. onResume clears it and
	 * reloads once, however many events arrived in the meantime.
	 */
	public boolean testsStale = false;

	// handles a picked subject; an id of -1 opens the subject selection screen instead
	public static void onSubjectPicked(DiagnosticTestListDrawerActivity activity, ProblemSubject subject) {
		if (subject.getProblemSubjectId() == -1L) {
			activity.openSubjectSelection();
		} else {
			activity.clearSearch();
			// Clearing the flag here means a later request to pick a subject opens the selection
			// screen again.
			activity.suppressSubjectPicker = false;
			activity.problemSubjectId = subject.getProblemSubjectId();
			// The subject is saved as the last one before loading starts.
			LearningToolsApplication.saveLastSubject(subject);
			activity.loadProblemSubject();
		}
	}

	@Override public final void onCreate(Bundle savedInstanceState) {

		setCurrentScreen(AnalyticsEvent.Screen.DiagnosticTestList);

		super.onCreate(savedInstanceState);

		View rootView = getLayoutInflater().inflate(R.layout.activity_diagnostic_list, null, false);

		// bind the layout's views, remembering which id was missing
		int missingId = R.id.button_select_subject;
		Button selectSubjectButton = (Button) ViewFinder.findChildViewById(rootView, R.id.button_select_subject);
		// Each level sets missingId before its lookup, so a failure leaves it naming the first
		// absent view. For example, if the button is found but the drawer is not, missingId holds
		// R.id.drawer.
		if (selectSubjectButton != null) {
			missingId = R.id.drawer;
			RelativeLayout drawerContent = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.drawer);
			if (drawerContent != null) {
				// The inflated root is itself the DrawerLayout and is passed to the binding twice,
				// once as root and once as drawer.
				DrawerLayout drawerLayout = (DrawerLayout) rootView;
				missingId = R.id.fragment;
				FrameLayout fragmentContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, R.id.fragment);
				if (fragmentContainer != null) {
					missingId = R.id.help_zone;
					View helpZoneView = ViewFinder.findChildViewById(rootView, R.id.help_zone);
					if (helpZoneView != null) {
						HelpZoneBinding helpZone = HelpZoneBinding.bind(helpZoneView);
						missingId = R.id.no_subject_selected;
						LinearLayout noSubjectSelected = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.no_subject_selected);
						if (noSubjectSelected != null) {
							missingId = R.id.select_subject_text;
							TextView selectSubjectText = (TextView) ViewFinder.findChildViewById(rootView, R.id.select_subject_text);
							if (selectSubjectText != null) {
								viewBinding = new ActivityBinding(drawerLayout, selectSubjectButton, drawerContent, drawerLayout,
										fragmentContainer, helpZone, noSubjectSelected, selectSubjectText, 0);
							}
						}
					}
				}
			}
		}

		// The binding stays null only when some lookup failed; the exception message carries that
		// view's resource name.
		if (viewBinding == null) {
			String resourceName = rootView.getResources().getResourceName(missingId);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		setContentView(viewBinding.getRoot());

		if (CommonUser.getUser() == null) {
			finish();
		}

		// These three views share the ClickHandler2 class and differ only by the integer passed
		// with this activity.
		viewBinding.getRoot().findViewById(R.id.find_tutor)
				.setOnClickListener(new ClickHandler2(this, 0));
		viewBinding.getRoot().findViewById(R.id.call_vt)
				.setOnClickListener(new ClickHandler2(this, 1));
		((Button) viewBinding.selectSubjectButton)
				.setOnClickListener(new ClickHandler2(this, 2));

		setupDrawer(viewBinding.getRoot(), ScreenName.DiagnosticTestList);

		setActionBarTitleRes(R.string.title_activity_diagnostic_test, "diagnostic_tests.svg");

		//================================================================
		//=== Dagger2 DI
		//================================================================
		AppComponent appComponent = ComponentHolder.getInstance().getComponent();
		ActivityModule viewModule = new ActivityModule(29, this);
		AppComponent rootComponent = (AppComponent) appComponent.appComponent;
		daggerComponent = new ViewComponent(rootComponent, viewModule);
		//================================================================

		appPreferences = rootComponent.subjectRepositoryProvider.get();
		userRepository = rootComponent.courseRepositoryProvider.get();
		ratingPromptHelper = rootComponent.conceptStoreProvider.get();
		activityRegistry = rootComponent.activityRegistryProvider.get();
		SubjectRepository subjectRepositoryInstance = rootComponent.subjectRepositoryProvider.get();
		nspRepository = rootComponent.nspRepositoryProvider.get();
		problemSubjectController = rootComponent.conceptLoaderProvider.get();
		subjectStore = rootComponent.subjectDataSourceProvider.get();

		// Both sync managers come from the activity-level component built above, unlike the
		// services above, which come from the root component.
		problemSubjectSync = (SyncManager) ((Provider) daggerComponent.problemSubjectSyncProvider).get();
		userSync = (SyncManager) ((Provider) daggerComponent.userSyncProvider).get();

		servicesReady = true;

		// Each listener is kept in a field so that onDestroy can remove exactly the instance added
		// here.
		problemSubjectSyncListener = new SyncListener(this, 0);
		problemSubjectSync.addListener(problemSubjectSyncListener);

		problemSubjectListener = new ConceptListListener(0, this);
		((ConceptListLoader) problemSubjectController).listeners.add(problemSubjectListener);

		subjectStoreListener = new SubjectListener(2, this);
		((SubjectStore) subjectStore).addListener(subjectStoreListener);

		userSyncListener = new SyncListener(this, 1);
		userSync.addListener(userSyncListener);

		if (LearningToolsApplication.isMultiSubject()) {
			// In multi-subject mode the intent's problemSubjectId wins; without it, the store's
			// saved subject id is used.
			problemSubjectId = getIntent().getLongExtra("problemSubjectId", ((SubjectStore) subjectStore).getSavedSubjectId());
		}

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().show();
		}

		// host the test list fragment with its empty-state text
		FragmentManager fragmentManager = getSupportFragmentManager();

		emptyStateFragment = new EmptyStateFragment();
		emptyStateFragment.showAction = false;
		Bundle args = new Bundle();
		args.putString("emptyText", getString(R.string.message_no_diagnostic_test));
		emptyStateFragment.setArguments(args);

		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// The empty-state fragment goes into the R.id.fragment container found during binding.
		transaction.replace(R.id.fragment, emptyStateFragment);
		transaction.commit();
	}

	@Override public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_search_only, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override public final void onDestroy() {

		// Every field is null-checked because each is assigned only partway through onCreate.
		if (this.userSync != null) {
			this.userSync.removeListener(userSyncListener);
		}

		if (this.subjectStore != null) {
			((SubjectStore) this.subjectStore).removeListener(subjectStoreListener);
		}

		if (this.problemSubjectSync != null) {
			problemSubjectSync.removeListener(problemSubjectSyncListener);
		}

		if (this.problemSubjectController != null) {
			((ConceptListLoader) problemSubjectController).listeners.remove(problemSubjectListener);
		}

		if (subjectSpinnerController != null) {
			subjectSpinnerController.release();
		}

		if (subjectSpinnerBinder != null) {
			// Clearing these references leaves the selector holding neither this activity nor its
			// spinner, listener or adapter.
			subjectSpinnerBinder.activity = null;
			subjectSpinnerBinder.listener = null;
			subjectSpinnerBinder.adapter = null;
			subjectSpinnerBinder.spinner = null;
		}

		super.onDestroy();

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(SubjectSelectedEvent causedBy) {
		// With a subject: reset the search, show the spinner, hide the no-subject panel, record
		// the id, and store the subject as both recent and last.
		if (causedBy.subject != null) {

			// ensure the search is reset (refresh search query)
			clearSearch();
			setSpinnerVisible(true);
			((LinearLayout) viewBinding.noSubjectSelected).setVisibility(View.GONE);

			ProblemSubject subject = causedBy.subject;
			problemSubjectId = subject.getProblemSubjectId();

			LearningToolsApplication.addRecentSubject(subject);
			LearningToolsApplication.saveLastSubject(subject);

			if (subjectSpinnerBinder != null) {
				subjectSpinnerBinder.refresh();
			}

			return;
		}

		// No subject arrived, so the next openSubjectSelection call is skipped.
		suppressSubjectPicker = true;

		// no subjects available: hide the spinner and show the empty state
		if (!LearningToolsApplication.isMultiSubject() && LearningToolsApplication.getRecentSubjectCount() == 0) {

			// This branch runs only in single-subject mode with no recent subjects.
			setSpinnerVisible(false);
			((LinearLayout) viewBinding.noSubjectSelected).setVisibility(View.VISIBLE);

		} else {

			// refresh the subject spinner
			if (subjectSpinnerBinder != null) {
				subjectSpinnerBinder.refresh();
			}

		}
	}

	@Override public final void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// With no user there is nothing to set up; onCreate has already called finish.
		if (CommonUser.getUser() == null) {
			return;
		}

		if (LearningToolsApplication.isMultiSubject()) {

			String message = getString(R.string.message_select_subject);
			String subjectPlaceHolder = "%s";
			String subjectName = getString(R.string.app_var_targetSubject);

			StyleSpan italicStyle = new StyleSpan(Typeface.ITALIC);
			ForegroundColorSpan selectTextColor = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.ListItemDetailText));
			// The %s in the message is replaced by the target subject name, styled both italic and
			// in the list detail colour.
			SpannableString spannedString = StringUtil.getStyledString(message, new StringUtil.StyleReplacement[]{
					new StringUtil.StyleReplacement(subjectPlaceHolder, subjectName,
							new CharacterStyle[]{italicStyle, selectTextColor})});

			((TextView) viewBinding.selectSubjectText).setText(spannedString);

			subjectSpinnerController = new SubjectSpinnerController(this,
					2,
					spinnerView,
					(TextView) viewBinding.selectSubjectText,
					new SubjectSelectCallback(this));

			subjectSpinnerController.start();

		} else {

			Serializer2 spinnerCallback = new Serializer2(3, this);
			subjectSpinnerBinder = new SubjectSelector(this, spinnerView, spinnerCallback);


			ProblemSubject selectedProblemSubject;

			// An extra of -1 means none was passed, and the last saved subject is used instead.
			long selectedSubjectId = this.getIntent().getLongExtra("problemSubjectId", -1L);
			if (selectedSubjectId != -1L) {
				// If the store has no subject with this id, selectedProblemSubject stays null and
				// nothing is recorded or refreshed.
				selectedProblemSubject = ((SubjectStore) subjectStore).findById(selectedSubjectId);
				if (selectedProblemSubject != null) {
					LearningToolsApplication.addRecentSubject(selectedProblemSubject);
					// make this subject current
					LearningToolsApplication.saveLastSubject(selectedProblemSubject);
					if (subjectSpinnerBinder != null) {
						subjectSpinnerBinder.refresh();
					}
				}

				if (selectedProblemSubject != null)
					Timber.d("Override for last problem subject %d - %s", selectedProblemSubject.getProblemSubjectId(), selectedProblemSubject.getSubject());

			} else {
				selectedProblemSubject = LearningToolsApplication.getLastSubject();
			}

			// problemSubjectId is updated only when a subject was resolved; otherwise it keeps its
			// earlier value.
			if (selectedProblemSubject != null) {
				problemSubjectId = selectedProblemSubject.getProblemSubjectId();
			}

			// A load is requested only when no subject was resolved or its id is negative.
			if (selectedProblemSubject == null || (selectedProblemSubject != null && selectedProblemSubject.getProblemSubjectId() < 0)) {
				loadProblemSubject();
			}

		}
	}

	@Override public final void onResume() {
		super.onResume();
		// A user who has gone away ends the screen. Otherwise a pending stale flag is cleared
		// before reloadTests, so the same reload cannot run twice.
		if (CommonUser.getUser() == null) {
			finish();
		} else if (testsStale) {
			Timber.d("should reload tests!");
			testsStale = false;
			reloadTests();
		}
	}

	@Override public final void clearSearch() {
		// This only acts once defaultTitle is set. It restores the title, and it shows the spinner
		// again if search had hidden it while the controller was displayed.
		if (defaultTitle != null) {

			setActionBarTitle(getString(R.string.title_activity_diagnostic_test));
			super.clearSearch();

			if (subjectSpinnerController != null && subjectSpinnerController.isShown()) {
				spinnerView.setVisibility(View.VISIBLE);
			}
		}

	}

	@Override public final void search(String query) {
		super.search(query);

		// This hides the spinner during a search; clearSearch brings it back.
		if (subjectSpinnerController != null && subjectSpinnerController.isShown()) {
			spinnerView.setVisibility(View.GONE);
		}

		// Searches are tracked only while a subject is selected, with the query sent as the Value
		// parameter.
		if (selectedSubject != null) {
			AnalyticsTracker.track(new AnalyticsEvent.Builder()
					.setScreen(AnalyticsEvent.Screen.DiagnosticTestList)
					.setEvent(AnalyticsEvent.Event.Search)
					.addParameter(AnalyticsEvent.Key.SubjectName, selectedSubject.getSubject()),
					AnalyticsEvent.Key.Value, query, analyticsService);
		}
	}

	public final void loadProblemSubject() {
		if (problemSubjectId > 0L) {

			Timber.d("problemSubjectId: %d", problemSubjectId);

			// Progress is shown first, then LoadAction 0 runs 500 ms later through a Handler on
			// the current thread's looper.
			showIndeterminateProgress(R.string.progress_loading);
			new Handler().postDelayed(new LoadAction(this, 0), 500L);
		}

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(TestsReloadEvent causedBy) {
		testsStale = true;
	}

	public final void reloadTests() {
		User user = CommonUser.getUser();
		// userSync's tableAdapter and syncObject are overwritten before every check, so needsSync
		// always tests the current user.
		userSync.tableAdapter = userSyncTag;
		userSync.syncObject = user;

		// When a sync is needed, LoadAction 1 runs on the UI thread; otherwise the flow goes on to
		// the subject check.
		if (userSync.needsSync()) {
			Timber.d("sync required. showing dialog loading tests...");
			runOnUiThread(new LoadAction(this, 1));
		} else {
			loadSubjectTests();
		}
	}

	public final void loadSubjectTests() {

		// This repeats the user check for the selected subject, whose syncObject may be null.
		problemSubjectSync.tableAdapter = subjectSyncTag;
		problemSubjectSync.syncObject = selectedSubject;

		if (problemSubjectSync.needsSync()) {
			Timber.d("%s sync required. showing dialog loading tests...", DateUtil.nowToDebugStr());
			runOnUiThread(new LoadAction(this, 2));
		} else {
			// With no sync needed but no selected subject, nothing is loaded.
			if (selectedSubject != null) {
				Timber.d("%s No sync required. Do something with data", DateUtil.nowToDebugStr());
				// LoadAction 3 is posted to the UI thread before the concept loader is asked for
				// the subject's nodes.
				runOnUiThread(new LoadAction(this, 3));
				((ConceptListLoader) problemSubjectController).loadSubjectNodes(((UserSessionManager) userRepository).getUserIdOrZero(), selectedSubject);
			}
		}

	}

	public final void openSubjectSelection() {

		// The flag is consumed here, so only one call is skipped for each time it is set.
		if (suppressSubjectPicker) {
			suppressSubjectPicker = false;
			return;
		}

		Intent i = new Intent(this, SelectProblemSubjectActivity.class);
		// These extras give the picker its section, title text and title image name.
		i.putExtra("sectionId", 2);
		i.putExtra("titleText", getString(R.string.drawer_diagnostic_test));
		i.putExtra("titleSvgName", defaultTitle);

		startActivity(i);
	}

	@Override public final void onAfterLoad() {
		clearSearch();
	}

	@Override public final void onNetworkRequest(Destination where, Bundle arguments) {

		if (where == Destination.PracticeTest) {

			// A null bundle is replaced so the practice-test extras can be added. Other
			// destinations pass through unchanged.
			if (arguments == null) {
				arguments = new Bundle();
			}

			arguments.putBoolean("fromDiagnostic", true);
			arguments.putString("titleSvgName", defaultTitle);
			arguments.putSerializable("analyticsListScreen", AnalyticsEvent.Screen.DiagnosticTestList);
			arguments.putSerializable("analyticsScreen", AnalyticsEvent.Screen.DiagnosticTest);
		}

		super.onNetworkRequest(where, arguments);
	}

	@Override public final ViewComponent getComponent() {
		// This is null until onCreate has built the component.
		return daggerComponent;
	}
}
