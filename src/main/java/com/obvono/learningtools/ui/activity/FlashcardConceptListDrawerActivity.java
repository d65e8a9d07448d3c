/*
 * Shows a drawer screen that lists flashcard concepts for one problem subject, split across two
 * pager tabs whose titles carry item counts. onCreate checks every required view, wires the
 * injected services and registers sync, subject and concept listeners, and onDestroy removes those
 * same instances. onPostCreate works out which subject to show, from an intent extra, the saved
 * subject or the last subject, and either records it or opens the subject picker. onSubjectLoaded
 * and loadSelectedSubject then move a chosen subject into the store, and syncOrLoadConcepts either
 * starts a sync or loads concepts directly. Search and clearSearch toggle the spinner and refresh
 * the tab titles, while suppressSelect lets one picker launch be skipped.
 */
package com.obvono.learningtools.ui.activity;

import android.content.Intent;
import androidx.fragment.app.FragmentTransaction;
import android.graphics.Typeface;
import android.os.Bundle;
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

import androidx.appcompat.app.ActionBar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obvono.common.CommonUser;
import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.data.ProblemSubject;
import com.obvono.common.services.VtNSPRepository;
import com.obvono.common.util.ContextUtil;
import com.obvono.common.util.StringUtil;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.gmat.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.SubjectRepository;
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
import unnamed.SubjectSpinnerController;
import unnamed.SyncListener2;
import unnamed.CourseRepository;
import unnamed.SubjectSelector;
import unnamed.ClickHandler;
import unnamed.HelpZoneBinding;
import unnamed.SubjectSelectedEvent;
import unnamed.ConceptPagerAdapter;
import unnamed.SyncManager;
import unnamed.EmptyStateFragment;
import unnamed.EntityTableAdapter;
import unnamed.ActivityBinding2;
import unnamed.SubjectCallback;
import androidx.core.content.ContextCompat;
import unnamed.ViewComponent;
import unnamed.TabPageChangeListener;
import unnamed.SubjectSelectedCallback;
import timber.log.Timber;
import org.greenrobot.eventbus.EventBus;
import javax.inject.Provider;

public class FlashcardConceptListDrawerActivity extends SearchableDrawerActivity
    implements ActivityCallbacks {
  public static final int DEFAULT_MODE;

  static {
    DEFAULT_MODE = 0;
  }

  public List tabItems = new ArrayList<>();
  public List selectedItems = new ArrayList<>();
  /**
   * Read by search for the analytics subject name and by syncOrLoadConcepts as the sync object;
   * both skip their subject-specific step when it is null.
   */
  public ProblemSubject problemSubject;
  /**
   * Id of the subject to load; loadSelectedSubject treats only values above zero as real, so the
   * default 0 leads to the subject picker.
   */
  public long problemSubjectId = 0;
  /**
   * Created only outside the targeted app, in onPostCreate; onDestroy clears its activity,
   * listener, adapter and spinner fields so it no longer points at this screen.
   */
  public SubjectSelector subjectSelector;
  public SubjectDataSource subjectStore;
  public ConceptLoaderApi conceptLoader;
  public ActivityBinding2 binding;
  public boolean servicesReady;
  public boolean adapterReady;
  /**
   * Created only in the targeted app, in onPostCreate; it stays null otherwise, which is why
   * search, clearSearch and onDestroy test it before use.
   */
  public SubjectSpinnerController subjectSpinnerHelper;
  public ViewComponent component;
  public ConceptPagerAdapter pagerAdapter;
  /**
   * Page 0 of the pager; updateTabTitles reads its item count for the first tab title.
   */
  public EmptyStateFragment conceptTestFragment;
  /**
   * Page 1 of the pager; its item count feeds the second tab title.
   */
  public EmptyStateFragment otherTestFragment;

  public SyncManager syncManager;
  /**
   * Placed in the R.id.fragment container at startup, while the tabs and pager are hidden.
   */
  public EmptyStateFragment placeholderFragment;


  // sync and load

  public final EntityTableAdapter subjectTable = new EntityTableAdapter(8);

  /**
   * The listeners are kept in fields so that onDestroy can unregister exactly the instances
   * registered in onCreate.
   */
  public SyncListener2 syncListener;
  public SubjectListener problemSubjectListener;
  public ConceptListListener conceptListener;


  @Override public final void onCreate(Bundle savedInstanceState) {
    super.setCurrentScreen(AnalyticsEvent.Screen.FlashcardConceptList);
    super.onCreate(savedInstanceState);

    // setup layout

    View rootView = getLayoutInflater().inflate(R.layout.activity_flashcard_concept_list, null, false);
    // Views are checked one at a time, and missingId always holds the id of the view being
    // checked, so any failed lookup falls through to the throw at the end, which names that view.
    int missingId = R.id.button_select_subject;
    Button selectSubjectButton = (Button) ViewFinder.findChildViewById(rootView, R.id.button_select_subject);
    if (selectSubjectButton != null) {
      missingId = R.id.drawer;
      // The drawer child is only checked for presence; the root view itself is the DrawerLayout.
      if ((RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.drawer) != null) {
        DrawerLayout drawerLayout = (DrawerLayout) rootView;
        FrameLayout fragmentContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, R.id.fragment);
        if (fragmentContainer != null) {
          missingId = R.id.help_zone;
          View helpZone = ViewFinder.findChildViewById(rootView, R.id.help_zone);
          if (helpZone != null) {
            HelpZoneBinding.bind(helpZone);
            missingId = R.id.no_subject_selected;
            LinearLayout noSubjectSelected = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.no_subject_selected);
            if (noSubjectSelected != null) {
              missingId = R.id.select_subject_text;
              TextView selectSubjectText = (TextView) ViewFinder.findChildViewById(rootView, R.id.select_subject_text);
              if (selectSubjectText != null) {
                missingId = R.id.sliding_tabs;
                TabLayout slidingTabs = (TabLayout) ViewFinder.findChildViewById(rootView, R.id.sliding_tabs);
                if (slidingTabs != null) {
                  missingId = R.id.viewPager;
                  ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(rootView, R.id.viewPager);
                  if (viewPager != null) {
                    binding = new ActivityBinding2(drawerLayout, selectSubjectButton, fragmentContainer,
                        noSubjectSelected, selectSubjectText, slidingTabs, viewPager, 0);

                    // setContentView must run before setupDrawer and the find_tutor and call_vt
                    // lookups below, which search the attached hierarchy through binding.drawerLayout.
                    setContentView(drawerLayout);

                    // Close the screen if there is no logged in user
                    if (CommonUser.getUser() == null) {
                      finish();
                    }

                    // The int argument gives each ClickHandler a distinct value for find_tutor,
                    // call_vt and the select-subject button.
                    binding.drawerLayout.findViewById(R.id.find_tutor).setOnClickListener(new ClickHandler(this, 0));
                    binding.drawerLayout.findViewById(R.id.call_vt).setOnClickListener(new ClickHandler(this, 1));
                    binding.button.setOnClickListener(new ClickHandler(this, 2));

                    setupDrawer(binding.drawerLayout, ScreenName.FlashcardConceptList);
                    this.setActionBarTitleRes(R.string.drawer_flashcard_concept, "flashcards.svg");

                    // setup view components

                    AppComponent appComponent = ComponentHolder.getInstance().getComponent();
                    ActivityModule activityCallback = new ActivityModule(29, this);
                    AppComponent rootComponent = (AppComponent) appComponent.appComponent;
                    ViewComponent viewComponent = this.component = new ViewComponent(rootComponent, activityCallback);

                    // These fields are declared in the superclass and filled from the app-wide
                    // component's providers.
                    this.appPreferences = rootComponent.subjectRepositoryProvider.get();
                    this.userRepository = rootComponent.courseRepositoryProvider.get();
                    ratingPromptHelper = rootComponent.conceptStoreProvider.get();

                    this.eventRegistry = rootComponent.activityRegistryProvider.get();

                    ((Provider) rootComponent.subjectRepositoryProvider).get();
                    nspRepository = rootComponent.nspRepositoryProvider.get();

                    // services

                    this.syncManager = (SyncManager) ((Provider) viewComponent.subjectSyncProvider).get();
                    this.subjectStore = rootComponent.subjectDataSourceProvider.get();
                    this.conceptLoader = rootComponent.conceptLoaderProvider.get();
                    // Set only once syncManager, subjectStore and conceptLoader have all been
                    // assigned.
                    this.servicesReady = true;



                    // Create listeners
                    this.syncListener = new SyncListener2(1, this);
                    // Each listener is registered after the service it attaches to has been
                    // assigned.
                    syncManager.addListener(this.syncListener);

                    this.problemSubjectListener = new SubjectListener(3, this);
                    ((SubjectStore) this.subjectStore).addListener(this.problemSubjectListener);



                    this.conceptListener = new ConceptListListener(2, this);
                    ((ConceptListLoader) this.conceptLoader).listeners.add(this.conceptListener);



                    // In the targeted app the id comes from the intent extra and falls back to the
                    // store's saved id; the non-targeted path resolves its subject later, in
                    // onPostCreate.
                    if (LearningToolsApplication.isTargetedApp()) {
                      this.problemSubjectId =
                          getIntent().getLongExtra("problemSubjectId", ((SubjectStore) this.subjectStore).getSavedSubjectId());
                    }

                    final ActionBar ab = this.getSupportActionBar();
                    if (ab != null) {
                      ab.setDisplayHomeAsUpEnabled(true);
                      ab.show();
                    }

                    // The tabs and pager start hidden, and the fragment container is shown so the
                    // placeholder is visible.
                    binding.tabLayout.setVisibility(View.GONE);
                    binding.viewPager.setVisibility(View.GONE);
                    binding.frameLayout.setVisibility(View.VISIBLE);

                    binding.tabLayout.setVisibility(View.GONE);
                    binding.viewPager.setVisibility(View.GONE);
                    binding.frameLayout.setVisibility(View.VISIBLE);

                    this.conceptTestFragment = new EmptyStateFragment();
                    this.otherTestFragment = new EmptyStateFragment();
                    this.placeholderFragment = new EmptyStateFragment();

                    // Order matters: index 0 is the concept tab and index 1 is the other tab,
                    // matching getTabAt(0) and getTabAt(1) in updateTabTitles.
                    ArrayList fragmentList = new ArrayList<>(2);
                    fragmentList.add(this.conceptTestFragment);
                    fragmentList.add(this.otherTestFragment);

                    // With only two pages, a limit of 4 keeps both tab fragments alive while the
                    // user swipes.
                    this.binding.viewPager.setOffscreenPageLimit(4);
                    this.pagerAdapter =
                        new ConceptPagerAdapter(getSupportFragmentManager(), this, fragmentList, 0);
                    this.binding.viewPager.setAdapter(pagerAdapter);
                    adapterReady = true;

                    // setupWithViewPager builds the tabs from the adapter's pages, so getTabAt(0)
                    // and getTabAt(1) in updateTabTitles find tabs only after this call.
                    binding.tabLayout.setupWithViewPager(binding.viewPager);

                    binding.tabLayout.addOnTabSelectedListener(new TabPageChangeListener(this));

                    // add placeholder fragment.
                    FragmentManager fm = FlashcardConceptListDrawerActivity.this.getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    // replace empties the R.id.fragment container before adding the placeholder,
                    // and commit schedules the transaction instead of running it at once.
                    ft.replace(R.id.fragment, this.placeholderFragment);
                    ft.commit();
                    // The early return skips the throw below, which is reached only after a failed
                    // view lookup.
                    return;
                  }
                }
              }
            }
          }
        } else {
          // The fragment lookup is the one step that does not set missingId beforehand, so a
          // failure sets it here; without this line the error would name the drawer instead.
          missingId = R.id.fragment;
        }
      }
    }
    // getResourceName turns the id into its full name, so a missing pager reports "Missing
    // required view with ID: <package>:id/viewPager".
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override public final void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);

    // With no user, onCreate has already called finish, so no subject work is started.
    if (CommonUser.getUser() == null) {
      return;
    }

    if (LearningToolsApplication.isTargetedApp()) {
      // Builds the prompt from message_select_subject, passing a replacement of %s by the target
      // subject text, styled in italics and in the list-item detail colour.
      SpannableString styledString = StringUtil.getStyledString(
          getString(R.string.message_select_subject),
          new StringUtil.StyleReplacement[] { new StringUtil.StyleReplacement("%s", getString(R.string.app_var_targetSubject),
              new CharacterStyle[] { new StyleSpan(Typeface.ITALIC), new ForegroundColorSpan(ContextCompat.getColor(this, R.color.ListItemDetailText)) }) });
      this.binding.textView.setText(styledString);

      // Drives the subject spinner in the targeted app and reports choices through
      // SubjectSelectedCallback; onDestroy releases it.
      this.subjectSpinnerHelper = new SubjectSpinnerController(this, 4,
          this.spinnerView,
          this.binding.textView,
          new SubjectSelectedCallback(this));

      this.subjectSpinnerHelper.start();
    } else {
      this.subjectSelector =
          new SubjectSelector(this, spinnerView, new SubjectCallback(1, this));

      // -1 marks a missing extra, which sends the code to the last saved subject.
      final long givenProblemSubjectId =
          getIntent().getLongExtra("problemSubjectId", -1L);

      ProblemSubject problemSubject = null;

      if (givenProblemSubjectId != -1L) {
        // A subject found by id becomes both the recent and the last subject, and the selector is
        // refreshed so that it reflects the change.
        problemSubject = ((SubjectStore) subjectStore).findById(givenProblemSubjectId);

        if (problemSubject != null) {
          LearningToolsApplication.addRecentSubject(problemSubject);
          LearningToolsApplication.saveLastSubject(problemSubject);
          if (subjectSelector != null) { subjectSelector.refresh(); }
        }

        if (problemSubject != null) {
          Timber.d("Override for last problem subject %d - %s",
              problemSubject.getProblemSubjectId(), problemSubject.getSubject());
        }
      } else {
        // With no extra, the last saved subject is used; it may be null.
        problemSubject = LearningToolsApplication.getLastSubject();
      }

      // When no subject was found, problemSubjectId keeps its field value, which is 0 on this
      // non-targeted path.
      if (problemSubject != null) {
        this.problemSubjectId = problemSubject.getProblemSubjectId();
      }

      // loadSelectedSubject runs only when there is no subject or its id is negative;
      // problemSubjectId is then 0 or negative, so it opens the picker. For example, no extra and
      // no last subject leaves the id at 0 and leads to the picker.
      if (problemSubject == null || problemSubject.getProblemSubjectId() < 0) {
        this.loadSelectedSubject();
      }
    }
  }

  @Override
  public final void onAfterLoad() {
    // Clears any active search once loading finishes, which also resets the title and the tab
    // titles when defaultTitle is set.
    this.clearSearch();
  }

  @Override public final void onResume() {
    super.onResume();

    // Close the screen if there is no logged in user
    if (CommonUser.getUser() == null) {
      finish();
    }
  }

  @Override public final boolean onCreateOptionsMenu(final Menu menu) {
    getMenuInflater().inflate(R.menu.menu_search_only, menu);
    return super.onCreateOptionsMenu(menu);
  }

  /**
   * Unregisters the three listeners added in onCreate before the superclass tears the screen down.
   */
  @Override public final void onDestroy() {
    ((ConceptListLoader) this.conceptLoader).listeners.remove(this.conceptListener);

    this.syncManager.removeListener(this.syncListener);
    ((SubjectStore) this.subjectStore).removeListener(this.problemSubjectListener);

    if (this.subjectSpinnerHelper != null) {
      this.subjectSpinnerHelper.release();
    }

    // Clearing these references lets the selector outlive this activity without holding on to it.
    SubjectSelector selector = this.subjectSelector;
    if (selector != null) {
      selector.activity = null;
      selector.listener = null;
      selector.adapter = null;
      selector.spinner = null;
    }

    super.onDestroy();
  }



  // Overrides



  @Override public final ViewComponent getComponent() {
    return this.component;
  }



  @Override public final void search(String query) {
    super.search(query);

    // The spinner is hidden only if the helper is showing it; clearSearch restores it under the
    // same test.
    if (this.subjectSpinnerHelper != null && this.subjectSpinnerHelper.isShown()) {
      this.spinnerView.setVisibility(View.GONE);
    }

    if (this.problemSubject != null) {
      AnalyticsTracker.track(new AnalyticsEvent.Builder().setScreen(AnalyticsEvent.Screen.FlashcardConceptList)
              .setEvent(AnalyticsEvent.Event.Search).addParameter(AnalyticsEvent.Key.SubjectName, this.problemSubject.getSubject()),
          AnalyticsEvent.Key.Value, query, this.analyticsService);
    }

    // Tab titles are recomputed from each fragment's current item count.
    this.updateTabTitles();
  }

  @Override public final void clearSearch() {
    // Does nothing until the inherited defaultTitle has been set, so the title, search state,
    // spinner and tab titles all stay as they are.
    if (this.defaultTitle != null) {
      this.setActionBarTitle(getString(R.string.title_activity_fc_by_concept));

      super.clearSearch();

      if (this.subjectSpinnerHelper != null && this.subjectSpinnerHelper.isShown()) {
        this.spinnerView.setVisibility(View.VISIBLE);
      }

      this.updateTabTitles();
    }
  }

  @Override public final void onNetworkRequest(Destination request, Bundle extra) {
    // Only for the FlashcardConcept destination: defaultTitle is added as titleSvgName, and a
    // Bundle is created when none was passed, before the request goes to the superclass.
    if (request == Destination.FlashcardConcept) {
      if (extra == null) {
        extra = new Bundle();
      }
      extra.putString("titleSvgName", defaultTitle);
    }

    super.onNetworkRequest(request, extra);
  }


  // sync and load

  // Syncs the concepts of the current subject, or loads them directly when no sync is needed
  public static void syncOrLoadConcepts(FlashcardConceptListDrawerActivity activity) {
    SyncManager syncManager = activity.syncManager;
    ProblemSubject problemSubject = activity.problemSubject;
    // The sync manager is pointed at subjectTable and the current subject before needsSync is
    // asked, so the check applies to that subject.
    syncManager.tableAdapter = activity.subjectTable;
    syncManager.syncObject = problemSubject;
    if (syncManager.needsSync()) {
      Timber.d("sync required. showing dialog loading tests...");
      activity.showIndeterminateProgress(R.string.progress_sync_concepts);
      activity.syncManager.startSync();
    } else if (activity.problemSubject != null) {
      Timber.d("No sync required. Do something with data");
      activity.showIndeterminateProgress(R.string.progress_loading);
      ((ConceptListLoader) activity.conceptLoader).loadConcepts(null, activity.problemSubject);
    }
  }

  /**
   * An id of -1 means no real subject, so the picker opens unless suppressSelect skips it.
   * Otherwise suppressSelect is reset so that later picker calls go ahead, the subject is saved as
   * the last one, and it is requested by id. For example, id 0 reaches loadSelectedSubject and
   * opens the picker.
   */
  public static void onSubjectLoaded(FlashcardConceptListDrawerActivity activity, ProblemSubject problemSubject) {
    if (problemSubject.getProblemSubjectId() == -1L) {
      activity.openSubjectPicker();
    } else {
      activity.clearSearch();
      activity.suppressSelect = false;
      activity.problemSubjectId = problemSubject.getProblemSubjectId();
      LearningToolsApplication.saveLastSubject(problemSubject);
      activity.loadSelectedSubject();
    }
  }

  /**
   * EventBus delivers this on the main thread, so the handler can change views directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(final SubjectSelectedEvent e) {
    // A chosen subject brings back the spinner, hides the no-subject panel and is recorded as both
    // a recent and the last subject.
    if (e.subject != null) {
      this.clearSearch();
      this.setSpinnerVisible(true);
      this.binding.linearLayout.setVisibility(View.GONE);

      final ProblemSubject problemSubject = e.subject;

      this.problemSubjectId = problemSubject.getProblemSubjectId();

      LearningToolsApplication.addRecentSubject(problemSubject);
      LearningToolsApplication.saveLastSubject(problemSubject);

      if (this.subjectSelector != null) { this.subjectSelector.refresh(); }
    } else {
      // A null subject makes the next openSubjectPicker call return without starting the picker.
      // Outside the targeted app, with no recent subjects, the spinner is hidden and the
      // no-subject panel is shown instead.
      this.suppressSelect = true;

      if (!LearningToolsApplication.isTargetedApp()) {
        if (LearningToolsApplication.getRecentSubjectCount() == 0) {
          this.setSpinnerVisible(false);
          this.binding.linearLayout.setVisibility(View.VISIBLE);
        }
      }

      if (this.subjectSelector != null) { subjectSelector.refresh(); }
    }
  }

  public final void loadSelectedSubject() {
    // Only positive ids are passed to the store; 0 and negative ids open the picker.
    if (problemSubjectId > 0) {
      Timber.d("problemSubjectId: %d", problemSubjectId);

      ((SubjectStore) this.subjectStore).loadSubject(problemSubjectId);
    } else {
      this.openSubjectPicker();
    }
  }

  public final void openSubjectPicker() {
    // One-shot skip: the flag is cleared here, so only the first call after it was set is
    // swallowed.
    if (this.suppressSelect) {
      this.suppressSelect = false;
      return;
    }

    final Intent intent = new Intent(this, SelectProblemSubjectActivity.class);
    intent.putExtra("sectionId", 4);
    intent.putExtra("titleText", this.getString(R.string.drawer_flashcard_concept));
    intent.putExtra("titleSvgName", "flashcards.svg");
    this.startActivity(intent);
  }

  /**
   * When the pager adapter is not yet created, only the caps-off step runs.
   */
  public final void updateTabTitles() {
    ConceptPagerAdapter pagerAdapter = this.pagerAdapter;
    if (pagerAdapter != null) {
      int conceptCount = this.conceptTestFragment.getItemCount();
      int otherCount = this.otherTestFragment.getItemCount();
      // Both branches store the same counts; mode 0 refreshes the whole adapter, while any other
      // mode calls notifyCountsChanged.
      switch (pagerAdapter.mode) {
        case 0:
          pagerAdapter.conceptCount = conceptCount;
          pagerAdapter.otherCount = otherCount;
          pagerAdapter.notifyDataSetChanged();
          break;
        default:
          pagerAdapter.conceptCount = conceptCount;
          pagerAdapter.otherCount = otherCount;
          pagerAdapter.notifyCountsChanged();
          break;
      }
      // Update the tab titles if they have been created
      TabLayout.Tab tab = this.binding.tabLayout.getTabAt(0);
      if (tab != null) {
        // The count both picks the plural form and fills the number, so 1 item uses the singular
        // text with "1" and 3 items use the plural text with "3".
        tab.setText(this.getResources().getQuantityString(R.plurals.tab_test_by_concept,
            this.conceptTestFragment.getItemCount(), this.conceptTestFragment.getItemCount()));
      }
      tab = this.binding.tabLayout.getTabAt(1);
      if (tab != null) {
        tab.setText(this.getResources().getQuantityString(R.plurals.tab_test_other,
            this.otherTestFragment.getItemCount(), this.otherTestFragment.getItemCount()));
      }
    }
    ContextUtil.setTextViewsCapsOff(this.binding.tabLayout);
  }

  /**
   * Set when onEvent receives a null subject, and cleared either by openSubjectPicker, which skips
   * that launch, or by onSubjectLoaded.
   */
  public boolean suppressSelect = false;
}
