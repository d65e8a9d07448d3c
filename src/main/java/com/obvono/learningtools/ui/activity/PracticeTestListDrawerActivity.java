/*
 * Shows a drawer screen of practice tests for one problem subject, with two pager tabs and a
 * separate container that shows an empty-state fragment. onCreate checks and binds the layout,
 * takes repositories and loaders from the app component, and attaches listeners to two sync
 * loaders, the concept list loader and the subject store; onDestroy detaches them. The subject
 * comes from an intent extra, the last saved subject, a SubjectSelectedEvent or
 * handleSubjectChange, and is stored in problemSubjectId. loadTestsDelayed either opens subject
 * selection or schedules a load, and refreshUserTests and loadPracticeTests either start a sync or
 * ask the concept loader for tests. The flags skipNextSelection and reloadNeeded carry state from
 * event handlers to later calls.
 */
package com.obvono.learningtools.ui.activity;

import android.content.Intent;
import androidx.fragment.app.FragmentTransaction;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obvono.common.CommonUser;
import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.data.ProblemSubject;
import com.obvono.common.services.VtNSPRepository;
import com.obvono.common.util.ContextUtil;
import com.obvono.common.util.DateUtil;
import com.obvono.common.util.StringUtil;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.gmat.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.SubjectRepository;
import unnamed.TestLoaderListener;
import unnamed.ConceptStore;
import unnamed.AppComponent;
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
import unnamed.ConceptPagerAdapter;
import unnamed.SyncManager;
import unnamed.EntityTableAdapter;
import unnamed.HelpZoneBinding;
import unnamed.TestsReloadEvent;
import unnamed.ActivityBinding2;
import unnamed.EmptyStateFragment;
import androidx.core.content.ContextCompat;
import unnamed.ViewComponent;
import unnamed.LoadAction;
import unnamed.ClickListener;
import unnamed.TabSelectionListener;
import unnamed.SubjectSelectCallback;
import timber.log.Timber;
import org.greenrobot.eventbus.EventBus;
import javax.inject.Provider;

public class PracticeTestListDrawerActivity extends SearchableDrawerActivity implements ActivityCallbacks {

	public static final int DEFAULT_INDEX = 0;

	public List testList = new ArrayList<>();
	public List subjectList = new ArrayList<>();

	/**
	 * Handed to userTestLoader in refreshUserTests before each sync check, so the same instance is
	 * reused on every refresh.
	 */
	public final EntityTableAdapter userTestFilter = new EntityTableAdapter(13);
	/**
	 * Handed to subjectTestLoader in loadPracticeTests before each sync check.
	 */
	public final EntityTableAdapter subjectTable = new EntityTableAdapter(8);

	/**
	 * onCreate keeps the listeners in fields so that onDestroy can remove the exact objects it
	 * added.
	 */
	public TestLoaderListener userTestLoaderListener;
	public TestLoaderListener subjectTestLoaderListener;
	public SubjectListener subjectsListener;
	public ConceptListListener testsListener;

	public SubjectSpinnerController subjectPicker;
	public SubjectSelector subjectSpinnerController;

	/**
	 * The subject whose tests loadPracticeTests syncs or loads. While it is null, no concept load
	 * starts and search records no analytics event.
	 */
	public ProblemSubject selectedSubject;
	public SubjectDataSource subjectDataSource;
	public SyncManager userTestLoader;
	public SyncManager subjectTestLoader;
	public EventBus eventBusRegistry;

	public ConceptLoaderApi testRepository;
	public boolean repositoryRegistered;

	/**
	 * A value of 0 or below means no subject is chosen, and loadTestsDelayed then opens subject
	 * selection instead of loading.
	 */
	public long problemSubjectId = 0L;
	/**
	 * A one-shot flag. While it is true, the next openSubjectSelection call only clears it and
	 * does not start SelectProblemSubjectActivity. A SubjectSelectedEvent with no subject sets it,
	 * and handleSubjectChange clears it.
	 */
	public boolean skipNextSelection = false;
	/**
	 * A TestsReloadEvent sets this flag, and onResume consumes it, so a reload waits until the
	 * screen resumes.
	 */
	public boolean reloadNeeded = false;

	public ConceptPagerAdapter pagerAdapter;
	public EmptyStateFragment byConceptFragment;
	public EmptyStateFragment otherTestsFragment;
	public EmptyStateFragment emptyStateFragment;
	public boolean pagerReady;
	public ActivityBinding2 binding;
	public ViewComponent component;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		setCurrentScreen(AnalyticsEvent.Screen.PracticeTestList);
		super.onCreate(savedInstanceState);
		// Each required view is checked in turn, and missingId always names the view being
		// checked. A failed lookup falls through the nested ifs to the throw at the end. For
		// example, with no sliding_tabs view, missingId is R.id.sliding_tabs when the ifs exit.
		View view = getLayoutInflater().inflate(R.layout.activity_practice_test_list, null, false);
		int missingId = R.id.button_select_subject;
		Button buttonSelectSubject = (Button) ViewFinder.findChildViewById(view, R.id.button_select_subject);
		if (buttonSelectSubject != null) {
			missingId = R.id.drawer;
			if (ViewFinder.findChildViewById(view, R.id.drawer) != null) {
				// The inflated root is cast to DrawerLayout, and the drawer lookup above only
				// gates this step.
				DrawerLayout drawerLayout = (DrawerLayout) view;
				FrameLayout fragmentContainer = (FrameLayout) ViewFinder.findChildViewById(view, R.id.fragment);
				if (fragmentContainer != null) {
					missingId = R.id.help_zone;
					View helpZone = ViewFinder.findChildViewById(view, R.id.help_zone);
					if (helpZone != null) {
						HelpZoneBinding.bind(helpZone);
						missingId = R.id.no_subject_selected;
						LinearLayout noSubjectSelected = (LinearLayout) ViewFinder.findChildViewById(view, R.id.no_subject_selected);
						if (noSubjectSelected != null) {
							missingId = R.id.select_subject_text;
							TextView selectSubjectText = (TextView) ViewFinder.findChildViewById(view, R.id.select_subject_text);
							if (selectSubjectText != null) {
								missingId = R.id.sliding_tabs;
								TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(view, R.id.sliding_tabs);
								if (tabLayout != null) {
									missingId = R.id.viewPager;
									ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(view, R.id.viewPager);
									if (viewPager != null) {
										binding = new ActivityBinding2(drawerLayout, buttonSelectSubject, fragmentContainer, noSubjectSelected, selectSubjectText, tabLayout, viewPager, 1);
										setContentView(drawerLayout);

										// finish() does not return from onCreate, so the setup
										// below still runs. onPostCreate and onResume check for a
										// user again.
										if (CommonUser.getUser() == null) {
											finish();
										}

										binding.drawerLayout.findViewById(R.id.find_tutor).setOnClickListener(new ClickListener(this, 0));
										binding.drawerLayout.findViewById(R.id.call_vt).setOnClickListener(new ClickListener(this, 1));
										binding.button.setOnClickListener(new ClickListener(this, 2));
										setupDrawer(binding.drawerLayout, ScreenName.PracticeTestList);
										setActionBarTitleRes(R.string.title_activity_practice_test, "practice_tests.svg");

										// This builds the per-activity ViewComponent from the
										// app-wide component. The fields below are filled before
										// any listener is attached, because the registrations cast
										// and use them.
										AppComponent holderComponent = ComponentHolder.getInstance().getComponent();
										ActivityModule actionCallback = new ActivityModule(29, this);
										AppComponent appComponent = (AppComponent) holderComponent.appComponent;
										this.component = new ViewComponent(appComponent, actionCallback);
										appPreferences = appComponent.subjectRepositoryProvider.get();
										userRepository = appComponent.courseRepositoryProvider.get();
										ratingPromptHelper = appComponent.conceptStoreProvider.get();
										activityRegistry = appComponent.activityRegistryProvider.get();
										SubjectRepository subjectRepo = appComponent.subjectRepositoryProvider.get();
										nspRepository = appComponent.nspRepositoryProvider.get();
										testRepository = appComponent.conceptLoaderProvider.get();
										subjectDataSource = appComponent.subjectDataSourceProvider.get();
										// The two SyncManager instances come from the
										// activity-level component, and the other sources come
										// from the app component.
										subjectTestLoader = (SyncManager) ((Provider) this.component.subjectTestLoaderProvider).get();
										userTestLoader = (SyncManager) ((Provider) this.component.userTestLoaderProvider).get();
										this.eventBusRegistry = appComponent.activityRegistryProvider.get();
										// Registers for the @Subscribe handlers below (DrawerActivity
										// may have already, and EventBus refuses a second register);
										// onDestroy unregisters it first, before releasing the loaders.
										if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
										repositoryRegistered = true;

										subjectTestLoaderListener = new TestLoaderListener(this, 0);
										subjectTestLoader.addListener(subjectTestLoaderListener);

										testsListener = new ConceptListListener(3, this);
										((ConceptListLoader) testRepository).listeners.add(testsListener);

										subjectsListener = new SubjectListener(5, this);
										((SubjectStore) subjectDataSource).addListener(subjectsListener);

										userTestLoaderListener = new TestLoaderListener(this, 1);
										userTestLoader.addListener(userTestLoaderListener);

										// Targeted builds start from the intent's problemSubjectId
										// and fall back to the id saved in the subject store.
										// Other builds resolve the subject in onPostCreate
										// instead.
										if (LearningToolsApplication.isTargetedApp()) {
											problemSubjectId = getIntent().getLongExtra("problemSubjectId", ((SubjectStore) subjectDataSource).getSavedSubjectId());
										}

										if (getSupportActionBar() != null) {
											getSupportActionBar().setDisplayHomeAsUpEnabled(true);
											getSupportActionBar().show();
										}

										// The screen starts with the tabs and pager hidden and
										// only the fragment container shown. The container
										// receives emptyStateFragment at the end of onCreate.
										binding.tabLayout.setVisibility(View.GONE);
										binding.viewPager.setVisibility(View.GONE);
										binding.frameLayout.setVisibility(View.VISIBLE);

										// Create an instance of each of the fragments for the view pager
										byConceptFragment = new EmptyStateFragment();
										otherTestsFragment = new EmptyStateFragment();
										emptyStateFragment = new EmptyStateFragment();
										Bundle bundle = new Bundle();
										bundle.putString("emptyText", getString(R.string.message_no_practice_test));
										emptyStateFragment.setArguments(bundle);

										// Only the two tab fragments go into the pager, while the
										// empty-state fragment lives in the separate container.
										List fragments = new ArrayList(2);
										// Add fragments to the list, one for each tab
										fragments.add(byConceptFragment);
										fragments.add(otherTestsFragment);

										// Set the number of retained pages. If you're viewer Activity contains lots of ImageViews and other memory-intensive views, it's a
										// good idea to make this value smaller than the number of pages in the PagerAdapter so that off-screen ones are unloaded.
										binding.viewPager.setOffscreenPageLimit(4);

										// Instantiate a new PagerAdapter
										pagerAdapter = new ConceptPagerAdapter(getSupportFragmentManager(), this, fragments, 1);

										// Assign the adapter to the pager
										binding.viewPager.setAdapter(pagerAdapter);
										pagerReady = true;

										// This gives the tabs their initial titles from the
										// adapter, and refreshTabTitles later overwrites them with
										// count-based text.
										binding.tabLayout.setupWithViewPager(binding.viewPager);
										binding.tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));
										FragmentManager supportFragmentManager = getSupportFragmentManager();
										FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
										backStackRecord.replace(R.id.fragment, emptyStateFragment);
										backStackRecord.commit();
										// Successful setup returns here. Every failed lookup skips
										// to the throw below.
										return;
									}
								}
							}
						}
					}
				} else {
					missingId = R.id.fragment;
				}
			}
		}
		// The message names the first required view not found, for example the full resource name
		// of viewPager.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onAfterLoad() {
		// Resetting search after a load makes the title, spinner and tab counts match the new
		// list.
		clearSearch();
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_search_only, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final void onDestroy() {
		// Unregistering first stops event handlers from running while the listeners and
		// controllers below are released. Each release step is null-checked, and onPostCreate
		// creates only one of subjectPicker and subjectSpinnerController, depending on
		// isTargetedApp.
		EventBus.getDefault().unregister(this);
		if (userTestLoader != null) {
			userTestLoader.removeListener(userTestLoaderListener);
		}
		if(subjectDataSource != null) {
			SubjectListener listener = subjectsListener;
			((SubjectStore) subjectDataSource).removeListener(listener);
		}
		if(subjectTestLoader != null) {
			subjectTestLoader.removeListener(subjectTestLoaderListener);
		}
		if(testRepository != null) {
			((ConceptListLoader) testRepository).listeners.remove(testsListener);
		}
		if (subjectPicker != null) {
			subjectPicker.release();
		}
		if (subjectSpinnerController != null) {
			// Clearing these references stops the selector from holding this activity or its views
			// after destruction.
			subjectSpinnerController.activity = null;
			subjectSpinnerController.listener = null;
			subjectSpinnerController.adapter = null;
			subjectSpinnerController.spinner = null;
		}
		super.onDestroy();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(SubjectSelectedEvent event) {
		// A non-null subject shows progress, hides the no-subject prompt, stores the id and
		// records the subject as both recent and last, then schedules the load.
		if (event.subject != null) {
			clearSearch();
			Timber.d("onEvent show progress dialog");
			showIndeterminateProgress(R.string.progress_loading);
			setSpinnerVisible(true);
			binding.linearLayout.setVisibility(View.GONE);
			ProblemSubject subject = event.subject;
			// This must be set before loadTestsDelayed, which reads it. For example, an id of 0
			// would open selection instead of loading.
			problemSubjectId = subject.getProblemSubjectId();

			LearningToolsApplication.addRecentSubject(subject);
			LearningToolsApplication.saveLastSubject(subject);
			if (subjectSpinnerController != null) {
				subjectSpinnerController.refresh();
			}
			loadTestsDelayed();
		} else {
			// A null subject suppresses the next selection prompt. In non-targeted builds with no
			// recent subjects, it also swaps the spinner for the no-subject prompt.
			skipNextSelection = true;
			if (!LearningToolsApplication.isTargetedApp() && 0 == LearningToolsApplication.getRecentSubjectCount()) {
				setSpinnerVisible(false);
				binding.linearLayout.setVisibility(View.VISIBLE);
			}
			if (subjectSpinnerController != null) {
				subjectSpinnerController.refresh();
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(TestsReloadEvent event) {
		reloadNeeded = true;
	}

	@Override
	public final void onResume() {
		super.onResume();
		if (CommonUser.getUser() == null) {
			finish();
		} else if (binding != null && binding.viewPager != null) {
			binding.viewPager.invalidate();
			if (reloadNeeded) {
				Timber.d("should reload tests!");
				reloadNeeded = false;
				refreshUserTests();
			}
		}
	}

	@Override
	public final void onPostCreate(Bundle savedInstanceState) {
		// This runs after onCreate, so binding and subjectDataSource, which onCreate sets, are in
		// use here.
		super.onPostCreate(savedInstanceState);
		if (CommonUser.getUser() == null) return;
		// In targeted builds, the %s in the prompt is replaced with the target-subject name in
		// italics and detail colour, and a SubjectSpinnerController is then started.
		if (LearningToolsApplication.isTargetedApp()) {
			String template = getString(R.string.message_select_subject);
			binding.textView
				.setText(
					StringUtil.getStyledString(template, new StringUtil.StyleReplacement[] {
						new StringUtil.StyleReplacement("%s", getString(R.string.app_var_targetSubject), new CharacterStyle[] {
							new StyleSpan(Typeface.ITALIC),
							new ForegroundColorSpan(ContextCompat.getColor(this, R.color.ListItemDetailText)) }) }));

			subjectPicker = new SubjectSpinnerController(this, 1, spinnerView, binding.textView, new SubjectSelectCallback(this));
			subjectPicker.start();
		} else {
			ProblemSubject lastSubject;
			subjectSpinnerController = new SubjectSelector(this, spinnerView, new Serializer2(5, this));

			// A value of -1 marks an absent extra. A given id overrides the last saved subject
			// only if the store finds it; otherwise lastSubject stays null.
			final long subjectId = getIntent().getLongExtra("problemSubjectId", -1L);
			if (subjectId != -1L) {//override last subject
				lastSubject = ((SubjectStore) subjectDataSource).findById(subjectId);
				if (lastSubject != null) {
					LearningToolsApplication.addRecentSubject(lastSubject);
					LearningToolsApplication.saveLastSubject(lastSubject);
					if (subjectSpinnerController != null) {
						subjectSpinnerController.refresh();
					}
				}
				if (lastSubject != null) {
					Timber.d("Override for last problem subject %d - %s", lastSubject.getProblemSubjectId(), lastSubject.getSubject());
				}
			} else { //use last subject
				lastSubject = LearningToolsApplication.getLastSubject();
			}

			if (lastSubject != null) {
				problemSubjectId = lastSubject.getProblemSubjectId();
			}

			// A load starts here only when there is no usable subject. For example, an id of -1
			// makes problemSubjectId -1, and since 0 >= -1, loadTestsDelayed opens subject
			// selection. With a valid subject, this method starts no load.
			if (lastSubject == null || lastSubject.getProblemSubjectId() < 0L) {
				loadTestsDelayed();
			}
		}
	}

	public final void loadTestsDelayed() {
		// An id of 0 or below opens subject selection. Otherwise progress is shown and a
		// LoadAction runs after 500 ms on the calling thread's looper. new Handler() needs that
		// looper, so this must run on a looper thread such as the main thread.
		if (0L >= problemSubjectId) {
			openSubjectSelection();
		} else {
			Timber.d("problemSubjectId: %d", problemSubjectId);
			Timber.d("LPS: showProgressDialog");
			showIndeterminateProgress(R.string.progress_loading);
			new Handler().postDelayed(new LoadAction(this, 0), 500L);
		}
	}

	public final void refreshUserTests() {
		// Both the table adapter and syncObject are set before needsSync is asked. If a sync is
		// needed, a LoadAction is posted to the UI thread; otherwise the subject tests load
		// directly.
		userTestLoader.tableAdapter = userTestFilter;
		userTestLoader.syncObject = CommonUser.getUser();
		if (userTestLoader.needsSync()) {
			Timber.d("sync required. showing dialog loading tests...");
			runOnUiThread(new LoadAction(this, 1));
		} else {
			loadPracticeTests();
		}
	}

	public final void loadPracticeTests() {
		// If no sync is needed and selectedSubject is null, no branch runs and nothing loads.
		subjectTestLoader.tableAdapter = subjectTable;
		subjectTestLoader.syncObject = selectedSubject;
		if (subjectTestLoader.needsSync()) {
			Timber.d("sync required. showing dialog loading tests...");
			runOnUiThread(new LoadAction(this, 2));
		} else if (selectedSubject != null) {
			Timber.d("(%s) No sync required. get practice tests", DateUtil.nowToDebugStr());
			// A LoadAction is queued on the UI thread, and loadConcepts is called with the id from
			// getUserIdOrZero and the selected subject.
			runOnUiThread(new LoadAction(this, 3));
			((ConceptListLoader) testRepository).loadConcepts(((UserSessionManager) userRepository).getUserIdOrZero(), selectedSubject);
		}
	}

	public final void openSubjectSelection() {
		// A pending skip is consumed here, so exactly one selection prompt is suppressed.
		if (skipNextSelection) {
			skipNextSelection = false;
		} else {
			Intent selectProblemSubjectActivity = new Intent(this, SelectProblemSubjectActivity.class);
			selectProblemSubjectActivity.putExtra("sectionId", 1);
			selectProblemSubjectActivity.putExtra("titleText", getString(R.string.drawer_practice_test));
			selectProblemSubjectActivity.putExtra("titleSvgName", defaultTitle);
			startActivity(selectProblemSubjectActivity);
		}
	}

	public final void refreshTabTitles() {
		if (pagerAdapter != null) {
			// The adapter gets both item counts first, and then each tab's text comes from a
			// plural resource using its fragment's count. For example, counts of 1 and 3 pick the
			// singular and plural forms. Caps are turned off on the tab text even when
			// pagerAdapter is null.
			pagerAdapter.setTitles(byConceptFragment.getItemCount(), otherTestsFragment.getItemCount());
			TabLayout.Tab tab = binding.tabLayout.getTabAt(0);
			if (tab != null) {
				String message = getResources().getQuantityString(R.plurals.tab_test_by_concept, byConceptFragment.getItemCount(), byConceptFragment.getItemCount());
				tab.setText(message);
			}
			tab = binding.tabLayout.getTabAt(1);
			if (tab != null) {
				String message = getResources().getQuantityString(R.plurals.tab_test_other, otherTestsFragment.getItemCount(), otherTestsFragment.getItemCount());
				tab.setText(message);
			}
		}
		ContextUtil.setTextViewsCapsOff(binding.tabLayout);
	}

	/**
	 * Search the practice tests with the given String query.
	 *
	 * @param query The String to search for.
	 */
	@Override
	public final void search(String query) {
		super.search(query);
		// The subject spinner is hidden while a search is active, and clearSearch shows it again.
		if (subjectPicker != null && subjectPicker.isShown()) {
			spinnerView.setVisibility(View.GONE);
		}
		// The search is tracked with the subject name and the query only when a subject is
		// selected.
		if (selectedSubject != null) {
			AnalyticsTracker.track(
				new AnalyticsEvent.Builder()
					.setScreen(AnalyticsEvent.Screen.PracticeTestList)
					.setEvent(AnalyticsEvent.Event.Search)
					.addParameter(AnalyticsEvent.Key.SubjectName, selectedSubject.getSubject()),
				AnalyticsEvent.Key.Value, query, analyticsService);
		}
		refreshTabTitles();
	}

	@Override
	public final void clearSearch() {
		// While defaultTitle is null, nothing happens, and super.clearSearch is not called either.
		if (defaultTitle != null) {
			setActionBarTitle(getString(R.string.title_activity_practice_test));
			super.clearSearch();
			if (subjectPicker != null && subjectPicker.isShown()) {
				spinnerView.setVisibility(View.VISIBLE);
			}
			refreshTabTitles();
		}
	}

	@Override
	public final void onNetworkRequest(Destination type, Bundle args) {
		// Only PracticeTest destinations get the extra arguments, and a null bundle is replaced so
		// they can be added. Other types pass through unchanged.
		if (type == Destination.PracticeTest) {
			if (args == null) {
				args = new Bundle();
			}
			args.putBoolean("fromPractice", true);
			args.putString("titleSvgName", defaultTitle);
			args.putSerializable("analyticsListScreen", AnalyticsEvent.Screen.PracticeTestList);
			args.putSerializable("analyticsScreen", AnalyticsEvent.Screen.PracticeTest);
		}
		super.onNetworkRequest(type, args);
	}

	@Override
	public final ViewComponent getComponent() {
		return component;
	}

	public static void handleSubjectChange(PracticeTestListDrawerActivity activity, ProblemSubject subject) {
		// An id of -1 routes to openSubjectSelection, which only clears skipNextSelection if it is
		// set. Any other id clears search, cancels a pending skip, saves the subject and loads it.
		// The subject must not be null.
		if (subject.getProblemSubjectId() == -1L) {
			activity.openSubjectSelection();
		} else {
			activity.clearSearch();
			activity.skipNextSelection = false;
			activity.problemSubjectId = subject.getProblemSubjectId();
			LearningToolsApplication.saveLastSubject(subject);
			activity.loadTestsDelayed();
		}
	}
}
