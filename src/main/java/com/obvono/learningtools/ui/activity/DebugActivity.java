/*
 * Builds the developer debug screen. onCreate inflates the layout, insists that all 22 buttons
 * exist and wires them to click handlers. It also pulls preferences, repositories, analytics, the
 * subject data source and three sync managers from the application component and from an
 * activity-level ViewComponent. Listeners are attached to the subject store and to the problem and
 * problem-subject sync managers in onCreate and detached in onDestroy, so their lifetimes match
 * the activity. The five update*Text methods relabel toggle buttons from current flag values, and
 * onCreate calls each once so the labels show state from the start.
 */
package com.obvono.learningtools.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Toast;

import unnamed.ViewFinder;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.api.CommonInfo;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.gmat.R;

import unnamed.ActivityModule;
import unnamed.ActivityDebugBinding;
import unnamed.AppComponent;
import unnamed.ButtonActionListener;
import unnamed.ClickBinder;
import unnamed.ComponentHolder;
import unnamed.DebugSyncCallback;
import unnamed.EntityTableAdapter;
import unnamed.QotdTriggerClickListener;
import unnamed.SubjectDataSource;
import unnamed.SubjectListener;
import unnamed.SubjectRepository;
import unnamed.SubjectStore;
import unnamed.SyncManager;
import unnamed.TaskRunnable;
import unnamed.ViewComponent;
import javax.inject.Provider;

public class DebugActivity extends VTActivity {
    public static final int defaultFlag = 0;

    /**
     * Held so onDestroy can pass the same instance to removeListener on the subject store.
     */
    public SubjectListener subjectStoreListener;

    /**
     * Subject data source from the app component; listener registration and removal go through a
     * cast to SubjectStore.
     */
    public SubjectDataSource subjectStore;

    /**
     * Set in onCreate once every button is found; the update*Text methods read their buttons from
     * it.
     */
    public ActivityDebugBinding binding;

    /**
     * Listener built with code 0 and attached to problemSubjectSync; kept so onDestroy can remove
     * it.
     */
    public DebugSyncCallback problemSubjectSyncListener;

    /**
     * Sync manager taken from the provider held in viewComponent.button4.
     */
    public SyncManager problemSubjectSync;

    /**
     * User data sync manager from the ViewComponent's userDataSyncProvider.
     */
    public SyncManager userSync;

    public Toast toast;

    /**
     * Listener built with code 1 and attached to problemSync; kept so onDestroy can remove it.
     */
    public DebugSyncCallback problemSyncListener;

    /**
     * Sync manager from the ViewComponent's syncManagerProvider.
     */
    public SyncManager problemSync;

    /**
     * updateQotdNotifyText reads the debugToggleQotdNotifyEveryMinute flag from its prefs,
     * defaulting to false.
     */
    public SubjectRepository userPrefs;

    /**
     * Created with the activity object itself, before onCreate runs, unlike the fields assigned
     * there.
     */
    public final EntityTableAdapter subjectTable = new EntityTableAdapter(8);

    /**
     * Built at construction like subjectTable, with a different constructor argument.
     */
    public final EntityTableAdapter problemTable = new EntityTableAdapter(0);

    /**
     * Static helper that moves a message onto the UI thread by posting a TaskRunnable with code 11
     * through runOnUiThread, so code on background threads can call it; on the UI thread the
     * runnable runs at once.
     */
    public static void showMessageOnUiThread(DebugActivity activity, String message) {
        activity.runOnUiThread(new TaskRunnable(11, activity, message));
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        // Set before super.onCreate so the base activity sees the Debug screen from the start.
        setCurrentScreen(AnalyticsEvent.Screen.Debug);
        super.onCreate(bundle);
        // Inflated with no parent, so the returned view is the layout root itself, which
        // setContentView later takes as-is.
        View view = getLayoutInflater().inflate(R.layout.activity_debug, null, false);
        // missingId is moved to each id just before its lookup, so when a lookup returns null,
        // control skips every inner block and reaches the throw naming that id; for example a
        // missing clear_mru leaves missingId at R.id.clear_mru.
        int missingId = R.id.btn_clear_rate_us_state;
        Button button = (Button) ViewFinder.findChildViewById(view, R.id.btn_clear_rate_us_state);
        // The lookups run in a fixed order, so only the first missing button is reported even when
        // several are absent.
        if (button != null) {
            missingId = R.id.btn_launch_recommend;
            Button button1 = (Button) ViewFinder.findChildViewById(view, R.id.btn_launch_recommend);
            if (button1 != null) {
                missingId = R.id.clear_mru;
                Button button2 = (Button) ViewFinder.findChildViewById(view, R.id.clear_mru);
                if (button2 != null) {
                    missingId = R.id.force_crash;
                    Button button3 = (Button) ViewFinder.findChildViewById(view, R.id.force_crash);
                    if (button3 != null) {
                        missingId = R.id.force_usage_count;
                        Button button4 = (Button) ViewFinder.findChildViewById(view, R.id.force_usage_count);
                        if (button4 != null) {
                            missingId = R.id.raise_unauth;
                            Button button5 = (Button) ViewFinder.findChildViewById(view, R.id.raise_unauth);
                            if (button5 != null) {
                                missingId = R.id.reset_ask_upgrade;
                                Button button6 = (Button) ViewFinder.findChildViewById(view, R.id.reset_ask_upgrade);
                                if (button6 != null) {
                                    missingId = R.id.reset_has_shown_qotd_prompt;
                                    Button button7 = (Button) ViewFinder.findChildViewById(view, R.id.reset_has_shown_qotd_prompt);
                                    if (button7 != null) {
                                        missingId = R.id.reset_last_problem_subject;
                                        Button button8 = (Button) ViewFinder.findChildViewById(view, R.id.reset_last_problem_subject);
                                        if (button8 != null) {
                                            missingId = R.id.reset_rated;
                                            Button button9 = (Button) ViewFinder.findChildViewById(view, R.id.reset_rated);
                                            if (button9 != null) {
                                                missingId = R.id.screenshot_practice_test;
                                                Button button10 = (Button) ViewFinder.findChildViewById(view, R.id.screenshot_practice_test);
                                                if (button10 != null) {
                                                    missingId = R.id.screenshot_practice_test_list;
                                                    Button button11 = (Button) ViewFinder.findChildViewById(view,
                                                            R.id.screenshot_practice_test_list);
                                                    if (button11 != null) {
                                                        missingId = R.id.screenshot_results;
                                                        Button button12 = (Button) ViewFinder.findChildViewById(view, R.id.screenshot_results);
                                                        if (button12 != null) {
                                                            missingId = R.id.screenshot_sync_data;
                                                            Button button13 = (Button) ViewFinder.findChildViewById(view,
                                                                    R.id.screenshot_sync_data);
                                                            if (button13 != null) {
                                                                missingId = R.id.send_error;
                                                                Button button14 = (Button) ViewFinder.findChildViewById(view, R.id.send_error);
                                                                if (button14 != null) {
                                                                    missingId = R.id.send_warning;
                                                                    Button button15 = (Button) ViewFinder.findChildViewById(view,
                                                                            R.id.send_warning);
                                                                    if (button15 != null) {
                                                                        missingId = R.id.toggle_math_renderer;
                                                                        Button button16 = (Button) ViewFinder.findChildViewById(view,
                                                                                R.id.toggle_math_renderer);
                                                                        if (button16 != null) {
                                                                            missingId = R.id.toggle_qotd_notify_every_minute;
                                                                            Button button17 = (Button) ViewFinder.findChildViewById(view,
                                                                                    R.id.toggle_qotd_notify_every_minute);
                                                                            if (button17 != null) {
                                                                                missingId = R.id.toggle_sync_user_fc_always;
                                                                                Button button18 = (Button) ViewFinder.findChildViewById(view,
                                                                                        R.id.toggle_sync_user_fc_always);
                                                                                if (button18 != null) {
                                                                                    missingId = R.id.toggle_timeout;
                                                                                    Button button19 = (Button) ViewFinder.findChildViewById(view,
                                                                                            R.id.toggle_timeout);
                                                                                    if (button19 != null) {
                                                                                        missingId = R.id.trigger_qotd_notification;
                                                                                        Button button20 = (Button) ViewFinder.findChildViewById(view,
                                                                                                R.id.trigger_qotd_notification);
                                                                                        if (button20 != null) {
                                                                                            missingId = R.id.view_log;
                                                                                            Button button21 = (Button) ViewFinder.findChildViewById(view,
                                                                                                    R.id.view_log);
                                                                                            if (button21 != null) {
                                                                                                // Reached only when all 22 buttons were found; the
                                                                                                // cast assumes the layout root is a ScrollView.
                                                                                                ScrollView root = (ScrollView) view;
                                                                                                // The binding keeps the root and every button; the
                                                                                                // update*Text methods reach their buttons through
                                                                                                // its named fields.
                                                                                                this.binding = new ActivityDebugBinding(root, button, button1, button2,
                                                                                                        button3, button4, button5, button6,
                                                                                                        button7, button8, button9, button10,
                                                                                                        button11, button12, button13, button14,
                                                                                                        button15, button16, button17, button18,
                                                                                                        button19, button20, button21);
                                                                                                // Must precede the findViewById calls in the
                                                                                                // ClickBinder chains below, which search the
                                                                                                // activity's content, not the detached inflated
                                                                                                // view.
                                                                                                this.setContentView(root);
                                                                                                // Dependencies come from two levels: the parent app
                                                                                                // component for app-wide objects, and a
                                                                                                // ViewComponent built over it with this activity's
                                                                                                // ActivityModule.
                                                                                                AppComponent component = ComponentHolder.getInstance().getComponent();
                                                                                                ActivityModule callback = new ActivityModule(29, this);
                                                                                                AppComponent parent = component.appComponent;
                                                                                                ViewComponent viewComponent = new ViewComponent(parent, callback);
                                                                                                // appPreferences and userPrefs come from the same
                                                                                                // provider, a cached one: the same instance.
                                                                                                appPreferences = parent.subjectRepositoryProvider.get();
                                                                                                // userRepository, analyticsService and
                                                                                                // appPreferences are assigned here without
                                                                                                // declarations in this class, so they are fields
                                                                                                // inherited from VTActivity.
                                                                                                userRepository = parent.courseRepositoryProvider.get();
                                                                                                analyticsService = parent.analyticsService();
                                                                                                // The listener added below relies on this object
                                                                                                // being a SubjectStore.
                                                                                                this.subjectStore = parent.subjectDataSourceProvider.get();
                                                                                                // The three sync managers come from the
                                                                                                // ViewComponent rather than the parent, and each
                                                                                                // provider result is cast to SyncManager.
                                                                                                this.userSync = (SyncManager) viewComponent.userDataSyncProvider.get();
                                                                                                this.problemSync = (SyncManager) viewComponent.syncManagerProvider.get();
                                                                                                // The provider for problem-subject sync sits in the
                                                                                                // field named button4 and is used through a raw
                                                                                                // Provider cast.
                                                                                                this.problemSubjectSync = (SyncManager) ((Provider) viewComponent.button4).get();
                                                                                                this.userPrefs = parent.subjectRepositoryProvider.get();

                                                                                                // The action bar is null when the theme provides
                                                                                                // none, so the up arrow is enabled only when one
                                                                                                // exists.
                                                                                                if (this.getSupportActionBar() != null) {
                                                                                                    this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                                                                }
                                                                                                // Registration order here is subject store, problem
                                                                                                // sync, problem-subject sync; onDestroy removes them
                                                                                                // in the reverse order.
                                                                                                this.subjectStoreListener = new SubjectListener(1, this);
                                                                                                ((SubjectStore) this.subjectStore).addListener(subjectStoreListener);
                                                                                                this.problemSyncListener = new DebugSyncCallback(this, 1);
                                                                                                // This puts a callback holding the activity on a
                                                                                                // sync manager, which is why onDestroy must remove
                                                                                                // it with the same instance.
                                                                                                this.problemSync.addListener(problemSyncListener);
                                                                                                this.problemSubjectSyncListener = new DebugSyncCallback(this, 0);
                                                                                                this.problemSubjectSync.addListener(problemSubjectSyncListener);
                                                                                                // Read from the innermost call outward. The chain
                                                                                                // starts from btn_clear_rate_us_state, and each
                                                                                                // bindAndFind call receives the view produced by the
                                                                                                // call inside it, an integer code and the next id.
                                                                                                // The ids go launch_recommend, force_crash,
                                                                                                // view_log, raise_unauth, force_usage_count,
                                                                                                // reset_rated, reset_ask_upgrade,
                                                                                                // reset_last_problem_subject, toggle_timeout,
                                                                                                // toggle_sync_user_fc_always,
                                                                                                // reset_has_shown_qotd_prompt and
                                                                                                // trigger_qotd_notification. The view from the
                                                                                                // outermost call gets QotdTriggerClickListener.
                                                                                                ClickBinder.bindAndFind(this, 2,
                                                                                                        ClickBinder.bindAndFind(this, 1,
                                                                                                        ClickBinder.bindAndFind(this, 20,
                                                                                                        ClickBinder.bindAndFind(this, 19,
                                                                                                        ClickBinder.bindAndFind(this, 18,
                                                                                                        ClickBinder.bindAndFind(this, 17,
                                                                                                        ClickBinder.bindAndFind(this, 16,
                                                                                                        ClickBinder.bindAndFind(this, 15,
                                                                                                        ClickBinder.bindAndFind(this, 14,
                                                                                                        ClickBinder.bindAndFind(this, 13,
                                                                                                        ClickBinder.bindAndFind(this, 10,
                                                                                                        ClickBinder.bindAndFind(this, 0,
                                                                                                        findViewById(R.id.btn_clear_rate_us_state),
                                                                                                        R.id.btn_launch_recommend),
                                                                                                        R.id.force_crash), R.id.view_log),
                                                                                                        R.id.raise_unauth),
                                                                                                        R.id.force_usage_count),
                                                                                                        R.id.reset_rated),
                                                                                                        R.id.reset_ask_upgrade),
                                                                                                        R.id.reset_last_problem_subject),
                                                                                                        R.id.toggle_timeout),
                                                                                                        R.id.toggle_sync_user_fc_always),
                                                                                                        R.id.reset_has_shown_qotd_prompt),
                                                                                                        R.id.trigger_qotd_notification)
                                                                                                        .setOnClickListener(new QotdTriggerClickListener());
                                                                                                // Same nesting for the second group: it starts from
                                                                                                // send_warning with code 3 and runs through
                                                                                                // send_error, toggle_math_renderer,
                                                                                                // screenshot_sync_data,
                                                                                                // screenshot_practice_test_list,
                                                                                                // screenshot_practice_test, screenshot_results,
                                                                                                // toggle_qotd_notify_every_minute and clear_mru. The
                                                                                                // view from the outermost call gets
                                                                                                // ButtonActionListener with code 12. Across both
                                                                                                // chains, codes 0 to 20 each appear exactly once, 12
                                                                                                // being the listener's.
                                                                                                ClickBinder.bindAndFind(this, 11,
                                                                                                        ClickBinder.bindAndFind(this, 9,
                                                                                                        ClickBinder.bindAndFind(this, 8,
                                                                                                        ClickBinder.bindAndFind(this, 7,
                                                                                                        ClickBinder.bindAndFind(this, 6,
                                                                                                        ClickBinder.bindAndFind(this, 5,
                                                                                                        ClickBinder.bindAndFind(this, 4,
                                                                                                        ClickBinder.bindAndFind(this, 3,
                                                                                                        findViewById(R.id.send_warning),
                                                                                                        R.id.send_error),
                                                                                                        R.id.toggle_math_renderer),
                                                                                                        R.id.screenshot_sync_data),
                                                                                                        R.id.screenshot_practice_test_list),
                                                                                                        R.id.screenshot_practice_test),
                                                                                                        R.id.screenshot_results),
                                                                                                        R.id.toggle_qotd_notify_every_minute),
                                                                                                        R.id.clear_mru)
                                                                                                        .setOnClickListener(new ButtonActionListener(this, 12));
                                                                                                // Sets each toggle's initial label; these read
                                                                                                // binding, so they must run after it is assigned.
                                                                                                this.updateRaiseUnauthText();
                                                                                                this.updateTimeoutText();
                                                                                                this.updateSyncUserFcText();
                                                                                                this.updateMathRendererText();
                                                                                                this.updateQotdNotifyText();
                                                                                                return;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of any failed null check; the NullPointerException aborts
        // onCreate with the full resource name, for example <package>:id/force_crash.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Undoes the three registrations from onCreate in reverse order before super.onDestroy,
     * passing the same listener instances that were added.
     */
    @Override
    public final void onDestroy() {
        problemSubjectSync.removeListener(problemSubjectSyncListener);

        problemSync.removeListener(problemSyncListener);

        ((SubjectStore) subjectStore).removeListener(subjectStoreListener);

        super.onDestroy();
    }


    /**
     * Shows which renderer is active: MathJax when the application's useMathJax flag is true,
     * KaTeX otherwise, substituted into the format string.
     */
    public final void updateMathRendererText() {
        ((Button)this.binding.toggleMathRenderer).setText((CharSequence)this.getString(R.string.debug_button_toggle_math_renderer, LearningToolsApplication.getInstance().useMathJax ? "MathJax" : "KaTeX"));
    }

    /**
     * Reports On or Off for the every-minute QOTD flag; an unset preference reads as false and
     * shows Off.
     */
    public final void updateQotdNotifyText() {
        ((Button)this.binding.toggleQotdNotifyEveryMinute).setText((CharSequence)this.getString(R.string.debug_button_toggle_qotd_notify_every_minute, userPrefs.prefs.getBoolean("debugToggleQotdNotifyEveryMinute", false) ? "On" : "Off"));
    }

    /**
     * Mirrors the static CommonInfo test flag as the localized yes or no string.
     */
    public final void updateRaiseUnauthText() {
        ((Button)this.binding.raiseUnauth).setText((CharSequence)this.getString(R.string.debug_button_raise_unauth, CommonInfo.shouldRaiseApiErrorUnauthorizedForTesting ? this.getString(R.string.debug_yes) : this.getString(R.string.debug_no)));
    }

    /**
     * Formats the current retry timeout from CommonInfo into the label.
     */
    public final void updateTimeoutText() {
        ((Button)this.binding.toggleTimeout).setText((CharSequence)this.getString(R.string.debug_button_toggle_timeout, CommonInfo.getRetryTimeout()));
    }

    /**
     * Reflects LearningToolsApplication.setupDone, not a preference, as yes or no on the sync-user
     * toggle.
     */
    public final void updateSyncUserFcText() {
        ((Button)this.binding.toggleSyncUserFcAlways).setText((CharSequence)this.getString(R.string.debug_button_toggle_sync_user_fc_always, LearningToolsApplication.setupDone ? this.getString(R.string.debug_yes) : this.getString(R.string.debug_no)));
    }
}
