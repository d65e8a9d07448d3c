/*
 * Base activity for the app's screens that sit in a navigation drawer. A subclass's onCreate calls
 * setupDrawer with its inflated layout, which builds the item list and wires the toggle, and
 * onPostCreate then trims the sign-in item for registered users. Item taps go through
 * onDrawerItemSelected, which hands navigation to a bus subscriber or to MainActivity and then
 * finishes this screen. Any new drawer activity finishes the older ones through the default
 * EventBus. The auth client's listener callbacks and the usage-limit check in onResume lead
 * anonymous users to account creation and onboarding.
 */
package com.obvono.learningtools.ui.activity;

import androidx.core.view.GravityCompat;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.obvono.common.CommonUser;
import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.services.AuthClient;
import com.obvono.common.services.VtAuthClientService;
import com.obvono.common.services.VtNSPRepository;
import com.obvono.common.ui.activity.VtAccountAuthenticatorActivity;
import com.obvono.common.util.ContextUtil;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.gmat.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountCallbacks;
import unnamed.ActivityModule;
import unnamed.AppComponent;
import unnamed.ClickListener;
import unnamed.ComponentHolder;
import unnamed.ConceptStore;
import unnamed.CourseRepository;
import unnamed.Destination;
import unnamed.DrawerAdapter;
import unnamed.DrawerCallbacks;
import unnamed.DrawerItem;
import unnamed.DrawerRunnable;
import unnamed.DrawerToggle;
import unnamed.ExitCountDownTimer;
import unnamed.FindTutorCallbacks;
import unnamed.ItemClickHandler;
import unnamed.NavigationEvent;
import unnamed.NavigationListener;
import unnamed.NewDrawerActivityEvent;
import unnamed.ResetContentEvent;
import unnamed.SaveUserFailedEvent;
import unnamed.ScreenName;
import unnamed.SubjectRepository;
import unnamed.TaskRunnable;
import unnamed.UserAccountRunnable;
import unnamed.UserSavedEvent;
import unnamed.UserSyncedEvent;
import unnamed.ViewComponent;
import timber.log.Timber;
import org.greenrobot.eventbus.EventBus;

public class DrawerActivity extends VTActivity implements DrawerCallbacks, NavigationListener, AuthClient.Listener, AccountCallbacks, FindTutorCallbacks {
    /**
     * Created in setupDrawer, so it stays null until then; onConfigurationChanged and onPostCreate
     * check for that.
     */
    public DrawerToggle drawerToggle;
    public ListView drawerList;
    public DrawerLayout drawerLayout;
    public DrawerAdapter drawerAdapter;
    public VtAuthClientService authClient;
    /**
     * Screen that owns this activity; picking it again in the drawer only closes the drawer.
     */
    public ScreenName selectedTarget;
    /**
     * Set by the first back press; onBackPressed checks it to decide whether the next press exits.
     */
    public boolean exitPending = false;
    public TextView versionLabel;
    public View appTitleSeparator;
    public TextView appTitleView;
    public VtNSPRepository nspRepository;
    public EventBus eventRegistry;
    /**
     * Stays empty until setupDrawer fills it, and updateSignInItem reads its last entry, so
     * setupDrawer must run before onPostCreate.
     */
    public ArrayList<DrawerItem> drawerItems = new ArrayList<>();
    /**
     * Static, so it is shared by every drawer activity in the process and only the first
     * sendScreenViewEvent call is skipped.
     */
    public static boolean firstLaunch = true;
    /**
     * Used by launchTarget to turn a Destination into the activity class to start; a Destination
     * with no entry is ignored there.
     */
    public static final HashMap<Destination, Class<? extends Activity>> activityByTarget = new HashMap<>();

    static {
        activityByTarget.put(Destination.DiagnosticTestList, DiagnosticTestListDrawerActivity.class);
        activityByTarget.put(Destination.PracticeTestList, PracticeTestListDrawerActivity.class);
        activityByTarget.put(Destination.PracticeTest, PracticeTestActivity.class);
        activityByTarget.put(Destination.TestTakenList, TestTakenActivity.class);
        activityByTarget.put(Destination.QuestionDay, QuestionDayActivity.class);
        activityByTarget.put(Destination.LearnConceptList, LearnConceptListDrawerActivity.class);
        activityByTarget.put(Destination.LearnConcept, LearnConceptActivity.class);
        activityByTarget.put(Destination.FlashcardConceptList, FlashcardConceptListDrawerActivity.class);
        activityByTarget.put(Destination.FlashcardConcept, FlashcardConceptActivity.class);
        activityByTarget.put(Destination.FlashcardMaker, FlashcardMakerDrawerActivity.class);
        activityByTarget.put(Destination.FlashcardEdit, FlashcardEditActivity.class);
        activityByTarget.put(Destination.FlashcardPractice, FlashcardPracticeActivity.class);
        activityByTarget.put(Destination.TestResults, ResultsViewActivity.class);
        activityByTarget.put(Destination.FindTutor, FindTutorDrawerActivity.class);
        activityByTarget.put(Destination.TutorList, TutorListActivity.class);
        activityByTarget.put(Destination.SelectTutorSubject, SelectTutorSubjectActivity.class);
    }

    /**
     * All bus handlers here run on the main thread, because they touch views and start activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserSavedEvent userSavedEvent) {
        loadProblemSubject();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResetContentEvent resetContentEvent) {
        // The account is removed and MainActivity is started in a new task with the old task
        // cleared, so no screen from before the reset stays on the back stack.
        loadProblemSubject();
        this.analyticsService.sendEvent(new AnalyticsEvent.Builder()
                .setScreen(AnalyticsEvent.Screen.Profile)
                .setEvent(AnalyticsEvent.Event.ResetContent)
                .setResult(AnalyticsEvent.Result.Success)
                .build());
        this.authClient.removeAccount(resetContentEvent.accountName);
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserSyncedEvent userSyncedEvent) {
        loadProblemSubject();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SaveUserFailedEvent saveUserFailedEvent) {
        loadProblemSubject();
        ContextUtil.showAlertWithCloseButtonOptionallyFinishActivity(this, getString(R.string.title_dialog_save_user),
                getString(R.string.message_unable_to_update_user, saveUserFailedEvent.message), false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewDrawerActivityEvent newDrawerActivityEvent) {
        // Every drawer activity already registered when another one is created gets this event and
        // finishes, which leaves only the newest one.
        Timber.Tree logger = Timber.Forest;
        Object[] objArr = new Object[0];
        logger.d("new initial drawer activity, finish", objArr);
        finish();
    }

    @Override
    // com.obvono.common.services.AuthClient.Listener
    public final void onAccountAdded(String str, String str2) {
        Timber.Tree logger = Timber.Forest;
        Object[] objArr = {str};
        logger.d(
                "Account added: %s", objArr);
        // Hands the new account name to a runnable on the UI thread, because this listener
        // callback may arrive off the main thread.
        runOnUiThread(new TaskRunnable(19, this, str));
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Matches the CreateAccountActivity request started with code 101 in onResume; -1 is
        // Activity.RESULT_OK, so onboarding opens on the register view only when that screen
        // reports success.
        if (i2 == -1 && i == 101) {
            this.authClient.showOnboarding(CommonUser.getUser().getUserId(), VtAccountAuthenticatorActivity.InitialViewOptions.REGISTER, true, getString(R.string.trademark_disclaimer_blurb));
        }
    }

    @Override
    // com.obvono.common.services.AuthClient.Listener
    public final void onAuthCancelled() {
        Timber.Tree logger = Timber.Forest;
        Object[] objArr = new Object[0];
        logger.d("Upgrade cancelled.", objArr);
    }

    // A second back press within the timer window exits the app.
    @Override
    public void onBackPressed() {
        // Exit path: posts "ExitApp" for subscribers and sets the application flag so the next
        // setupDrawer schedules its delayed runnable, then lets the normal back handling finish
        // this activity.
        if (this.exitPending) {
            EventBus kr3 = this.eventRegistry;
            NavigationEvent jn = new NavigationEvent("ExitApp");
            EventBus.getDefault().post(jn);
            LearningToolsApplication.enabled = true;
            super.onBackPressed();
            return;
        }
        // An open drawer takes priority over arming the exit: that press only closes it.
        if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            this.drawerLayout.closeDrawers();
            return;
        }
        // The flag is set before the timer starts, so a press that comes straight after takes the
        // exit branch above.
        this.exitPending = true;
        new ExitCountDownTimer(this, 3000L, 3000L, 0).start();
        Toast.makeText(this, getString(com.obvono.common.R.string.back_to_exit), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The toggle exists only after setupDrawer, so a configuration change before that is
        // passed to super alone.
        DrawerToggle drawerToggle = this.drawerToggle;
        if (drawerToggle != null) {
            drawerToggle.onConfigurationChanged(configuration);
            drawerToggle.syncState();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
        }
        // Dependencies come from the shared app component; the repositories are taken from its
        // providers and stored in the inherited fields before any subclass code calls setupDrawer.
        AppComponent b = ComponentHolder.getInstance().getComponent();
        ActivityModule callback = new ActivityModule(29, this);
        AppComponent appComponent = (AppComponent) b.appComponent;
        new ViewComponent(appComponent, callback);
        appPreferences = appComponent.subjectRepositoryProvider.get();
        userRepository = appComponent.courseRepositoryProvider.get();
        ratingPromptHelper = appComponent.conceptStoreProvider.get();
        this.eventRegistry = appComponent.activityRegistryProvider.get();
        SubjectRepository subjectRepository = appComponent.subjectRepositoryProvider.get();
        this.nspRepository = appComponent.nspRepositoryProvider.get();
        LearningToolsApplication learningToolsApplication = LearningToolsApplication.instance;
        // The listener set here is removed in onDestroy, which pairs with this registration.
        this.authClient = new VtAuthClientService(this,
                "com.obvono.mobile");
        this.authClient.setListener(this);
        // Announced before registering, so the drawer screens already open finish and this one stays.
        EventBus.getDefault().post(new NewDrawerActivityEvent());
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering mirrors the registration in onCreate, so a destroyed activity no longer
        // gets bus events.
        this.authClient.removeListener();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    // com.obvono.common.services.AuthClient.Listener
    public final void onError(String str) {
        Timber.Tree logger = Timber.Forest;
        Object[] objArr = {str};
        logger.e("AuthClient error: %s", objArr);
    }

    @Override
    // com.obvono.common.services.AuthClient.Listener
    public final void onFoundGuestUserAccount(long j, String str, boolean z) {
        Timber.Tree logger = Timber.Forest;
        Object[] objArr = new Object[0];
        logger.d("AuthClient onFoundGuestUserAccount", objArr);
        // The guest and registered callbacks differ only in the last runnable argument (0 here, 1
        // below); the account id is passed through unchanged.
        runOnUiThread(new UserAccountRunnable(this, j, 0));
    }

    @Override
    // com.obvono.common.services.AuthClient.Listener
    public final void onFoundRegisteredUserAccount(long j, String str, boolean z) {
        Timber.Tree logger = Timber.Forest;
        Object[] objArr = new Object[0];
        logger.d("AuthClient onFoundRegisteredUserAccount", objArr);
        runOnUiThread(new UserAccountRunnable(this, j, 1));
    }

    @Override
    // com.obvono.common.services.AuthClient.Listener
    public final void onNoAccountExists() {
        Timber.Tree logger = Timber.Forest;
        Object[] objArr = new Object[0];
        logger.d("AuthClient onNoAccountExists", objArr);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {

        DrawerToggle drawerToggle = this.drawerToggle;
        boolean onOptionsItemSelected = false;
        boolean onItemSelected;
        // Only the home/up button goes to the drawer toggle and counts as handled; every other
        // item, and a null item, goes to the superclass.
        if (menuItem != null && menuItem.getItemId() == android.R.id.home) {
            drawerToggle.onOptionsItemSelected(menuItem);
            onItemSelected = true;
        } else {
            onItemSelected = false;
        }
        if (onItemSelected || super.onOptionsItemSelected(menuItem)) {
            onOptionsItemSelected = true;
        }
        return onOptionsItemSelected;
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        DrawerToggle drawerToggle = this.drawerToggle;
        if (drawerToggle != null) {
            drawerToggle.syncState();
        }
        // A missing user counts as anonymous, so the sign-in item stays.
        updateSignInItem(CommonUser.getUser() == null || CommonUser.getUser().getIsAnonymous());
        // For apps that are not targeted, the title and its separator are hidden; this relies on
        // setupDrawer having set both views.
        if (!LearningToolsApplication.isTargetedApp()) {
            this.appTitleView.setVisibility(View.GONE);
            this.appTitleSeparator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no current user the activity finishes. Otherwise, at 100 or more uses, an anonymous
        // user is sent to CreateAccountActivity, but not while the application's active flag is
        // set. For example, usageCount 120 with an anonymous user and active false starts the
        // screen with request code 101.
        if (CommonUser.getUser() != null) {
            Timber.Tree logger = Timber.Forest;
            Object[] objArr = {LearningToolsApplication.usageCount};
            logger.d("Usage count is %d", objArr);
            if ((CommonUser.Companion.getUser() != null && LearningToolsApplication.usageCount >= 100)) {
                logger.d("We are over usage limit", new Object[0]);
                if (LearningToolsApplication.active || !CommonUser.getUser().getIsAnonymous()) {
                    return;
                }
                startActivityForResult(new Intent(this, CreateAccountActivity.class), 101);
                return;
            }
            return;
        }
        finish();
    }

    public final void setupDrawer(final DrawerLayout drawerLayout, ScreenName scr) {
        // A null layout leaves every view field and the toggle null, and the item list empty.
        if (drawerLayout == null) {
            return;
        }
        // Views are looked up under the layout the subclass passed, which has to contain all of
        // these ids.
        this.versionLabel = (TextView) drawerLayout.findViewById(R.id.version_label);
        this.drawerLayout = (DrawerLayout) drawerLayout.findViewById(R.id.drawer_layout);
        this.appTitleView = (TextView) drawerLayout.findViewById(R.id.app_title);
        this.appTitleSeparator = drawerLayout.findViewById(R.id.app_title_sep);
        this.drawerList = (ListView) drawerLayout.findViewById(R.id.drawer_list);

        findViewById(R.id.version_label).setOnClickListener(new ClickListener(0, this));
        ListView listView = (ListView) findViewById(R.id.drawer_list);
        listView.setOnItemClickListener(new ItemClickHandler(0, this));
        this.selectedTarget = scr;
        DrawerToggle drawerToggle = new DrawerToggle(this, this, this.drawerLayout);
        this.drawerToggle = drawerToggle;
        this.drawerLayout.setDrawerListener(drawerToggle);
        this.drawerLayout.setDrawerListener(this.drawerToggle);
        // The label is filled with versionName and versionCode; if the package cannot be found,
        // both are shown as "?".
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int versionCode = packageInfo.versionCode;
            String versionName = packageInfo.versionName;
            this.versionLabel.setText(getString(R.string.label_version, versionName, Integer.toString(versionCode)));
        } catch (PackageManager.NameNotFoundException unused) {
            this.versionLabel.setText(getString(R.string.label_version, "?", "?"));
        }
        ArrayList<DrawerItem> arrayList = new ArrayList<>();
        this.drawerItems = arrayList;
        // Ids 0 to 9 mark the entries, and the no-argument items sit between groups as separators.
        // That gives 13 items with sign-in (id 9) at index 12.
        arrayList.add(new DrawerItem(0, getString(R.string.drawer_diagnostic_test)));
        this.drawerItems.add(new DrawerItem(1, getString(R.string.drawer_practice_test)));
        this.drawerItems.add(new DrawerItem(2, getString(R.string.drawer_tests_taken)));
        this.drawerItems.add(new DrawerItem());
        this.drawerItems.add(new DrawerItem(3, getString(R.string.drawer_question_day)));
        this.drawerItems.add(new DrawerItem(4, getString(R.string.drawer_learn_concept)));
        this.drawerItems.add(new DrawerItem(5, getString(R.string.drawer_flashcard_concept)));
        this.drawerItems.add(new DrawerItem(6, getString(R.string.drawer_flashcard_maker)));
        this.drawerItems.add(new DrawerItem());
        this.drawerItems.add(new DrawerItem(7, getString(R.string.drawer_find_tutor)));
        this.drawerItems.add(new DrawerItem());
        this.drawerItems.add(new DrawerItem(8, getString(R.string.drawer_profile)));
        this.drawerItems.add(new DrawerItem(9, getString(R.string.drawer_sign_in)));
        // The server's page (id 12) goes before the sign-in item, which must stay last.
        if (this.nspRepository.getShouldShowNSPDrawer()) {
            // size() - 1 is the sign-in index, so with 13 items the new entry goes in at index 12
            // and sign-in moves to index 13, still last.
            this.drawerItems.add(this.drawerItems.size() - 1, new DrawerItem(12, this.nspRepository.getDrawerTitle()));
        }
        DrawerAdapter adapter = new DrawerAdapter(this, this.drawerItems);
        this.drawerAdapter = adapter;
        this.drawerList.setAdapter(adapter);
        // The flag is consumed here: the delayed runnable is scheduled only for the first drawer
        // set up after the flag was raised, and clearing it stops later screens from scheduling it
        // again.
        if (LearningToolsApplication.enabled) {
            new Handler().postDelayed(new DrawerRunnable(this, 1), 200L);
        }
        LearningToolsApplication.enabled = false;
    }

    public final void convertToFullUser() {
        Timber.Tree logger = Timber.Forest;
        Object[] objArr = new Object[0];
        logger.d("convertToFullUser", objArr);
        this.authClient.showOnboarding(CommonUser.getUser().getUserId(), VtAccountAuthenticatorActivity.InitialViewOptions.REGISTER, true, getString(R.string.trademark_disclaimer_blurb));
    }

    public final void onDrawerItemSelected(ScreenName scr) {
        this.drawerLayout.closeDrawers();
        // The flag is cleared here so a pending drawer runnable is not scheduled by the next
        // screen.
        LearningToolsApplication.enabled = false;
        if (scr != this.selectedTarget) {
            EventBus kr2 = this.eventRegistry;
            NavigationEvent jn = new NavigationEvent(scr.targetName);
            // Posting goes to a live subscriber if one exists. In either branch this screen then
            // finishes, so the target screen replaces it.
            if (EventBus.getDefault().hasSubscriberForEvent(NavigationEvent.class)) {
                EventBus.getDefault().post(jn);
            } else {
                // MainActivity has finished itself: it is entered again with the target's name, as
                // openFindTutorFromScreen does.
                startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("targetName", scr.targetName));
            }
            finish();
        } else {
            this.drawerLayout.closeDrawers();
        }
    }

    public final void openFindTutorFromScreen(AnalyticsEvent.Screen screen) {
        // The analytics event records which screen the request came from. MainActivity is then
        // brought forward with CLEAR_TOP and SINGLE_TOP and handed the "FindTutor" target name.
        this.analyticsService.sendEvent(new AnalyticsEvent.Builder()
                .setScreen(screen)
                .setEvent(AnalyticsEvent.Event.Selected)
                .setAction(AnalyticsEvent.Action.FindTutor)
                .build());
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("targetName", "FindTutor");
        startActivity(intent);
    }

    // Adds the sign-in item for anonymous users and removes it otherwise.
    public final void updateSignInItem(boolean z) {
        // Only the last item is checked for removal, so the sign-in item is expected to stay last.
        // For example, with 13 items ending in id 9 and a registered user, it is removed and 12
        // remain. On an anonymous call, an id 9 anywhere in the list blocks a duplicate. An empty
        // list makes get(size() - 1) throw.
        ArrayList<DrawerItem> arrayList = this.drawerItems;
        DrawerItem drawerItem = arrayList.get(arrayList.size() - 1);
        if (z) {
            boolean z2 = true;
            for (int i = 0; i < this.drawerItems.size(); i++) {
                if (this.drawerItems.get(i).id == 9) {
                    z2 = false;
                }
            }
            if (z2 && drawerItem.id != 9) {
                this.drawerItems.add(new DrawerItem(9, getString(R.string.drawer_sign_in)));
                this.drawerAdapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        if (drawerItem.id == 9) {
            this.drawerItems.remove(drawerItem);
            this.drawerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void launchTarget(Destination destination, Bundle bundle) {
        // A destination with no entry in the map does nothing. A non-null bundle is copied in as
        // intent extras.
        Class<? extends Activity> cls = activityByTarget.get(destination);
        if (cls == null) {
            return;
        }
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    // The first screen view after launch is not reported.
    @Override
    public final void sendScreenViewEvent() {
        if (firstLaunch) {
            firstLaunch = false;
        } else {
            super.sendScreenViewEvent();
        }
    }
}
