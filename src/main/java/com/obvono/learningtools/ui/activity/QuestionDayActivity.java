/*
 * Runs the question-of-the-day screen. onCreate inflates the layout, checks that its three
 * required child views exist, fills its dependencies from the application component, and works out
 * which problem subject to use before starting work through runIfConnected. The subject comes from
 * the intent extra or from the saved or last subject. When none is found, openSubjectSelection
 * opens a separate selection screen, and its answer arrives later as a SubjectSelectedEvent on the
 * event bus. problemSubjectId and subjectSelectionPending are the state shared by onCreate, that
 * event handler and openSubjectSelection. Back and the home button both go to showQuitDialog, and
 * onDestroy undoes the listener and bus registrations made in onCreate.
 */
package com.obvono.learningtools.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvono.common.CommonUser;
import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.data.ProblemSubject;
import com.obvono.common.util.StringUtil;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.ui.fragment.PracticeTestFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.SubjectRepository;
import unnamed.ConceptStore;
import unnamed.AppComponent;
import unnamed.SubjectChangeListener;
import unnamed.SpinnerItemListener;
import unnamed.ActivityCallbacks;
import unnamed.ComponentHolder;
import unnamed.ActivityModule;
import unnamed.SubjectStore;
import unnamed.Destination;
import unnamed.SubjectDataSource;
import unnamed.NavigationListener;
import unnamed.ViewFinder;
import unnamed.SubjectSpinnerController;
import unnamed.CourseRepository;
import unnamed.SubjectSelector;
import unnamed.ActivityDrawerBinding;
import unnamed.SubjectSelectedEvent;
import unnamed.ProblemTitleUtil;
import unnamed.SubjectCallback;
import androidx.core.content.ContextCompat;
import unnamed.ViewComponent;
import unnamed.ConnectedRunnable;
import unnamed.QuitDialogListener;
import unnamed.TestViews;
import timber.log.Timber;
import org.greenrobot.eventbus.EventBus;

public class QuestionDayActivity extends VTActivity implements ActivityCallbacks, NavigationListener {

    public static final int DEFAULT_ZERO = 0;
    public SubjectDataSource subjectRepository;
    public EventBus eventBus;
    public PracticeTestFragment practiceTestFragment;
    public SubjectChangeListener subjectListener;
    /**
     * Id of the subject whose question is loaded. It stays 0 until a subject is resolved, and
     * onCreate starts loading only when it is above 0.
     */
    public long problemSubjectId;
    public ActivityDrawerBinding binding;
    public ViewComponent presenter;
    /**
     * True from the moment the selection screen is launched until a SubjectSelectedEvent arrives.
     * It keeps openSubjectSelection from stacking a second selection screen, for example when both
     * subject checks in onCreate find nothing.
     */
    public boolean subjectSelectionPending;
    /**
     * Created only in the targeted-app branch of onCreate, and released in onDestroy.
     */
    public SubjectSpinnerController subjectPicker;
    /**
     * Created only when the app is not targeted. onDestroy clears its references.
     */
    public SubjectSelector subjectSpinnerHelper;
    /**
     * Started in onEvent each time a new subject is chosen.
     */
    public TestViews loader;

    @Override
    public final void launchTarget(Destination destination, final Bundle bundle) {
        if (destination == Destination.TestResults) {
            Intent resultsIntent = new Intent(this, ResultsViewActivity.class);
            // A null bundle is replaced so that putString has a target. A bundle that is passed in
            // is changed in place.
            Bundle extras = (bundle == null ? new Bundle() : bundle);
            extras.putString("titleSvgName", "qotd.svg");
            resultsIntent.putExtras(extras);
            startActivity(resultsIntent);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.setCurrentScreen(AnalyticsEvent.Screen.QuestionOfDay);
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent. Each required child is looked up in turn, and
        // missingId always holds the id being checked, so the exception at the end names the first
        // one that is absent.
        View view = getLayoutInflater().inflate(R.layout.activity_question_day, null, false);
        // Id of the view currently looked up, reported if it is missing
        int missingId = R.id.fragment;
        FrameLayout fragmentLayout = (FrameLayout) ViewFinder.findChildViewById(view, R.id.fragment);
        if (fragmentLayout != null) {
            missingId = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, R.id.progress_bar);
            if (progressBar != null) {
                missingId = R.id.select_subject_text;
                TextView selectSubjectText = (TextView) ViewFinder.findChildViewById(view, R.id.select_subject_text);
                if (selectSubjectText != null) {
                    // This point is reached only when all three views exist, and the root is cast
                    // to RelativeLayout.
                    this.binding = new ActivityDrawerBinding((RelativeLayout) view, fragmentLayout, progressBar, selectSubjectText, 11);
                    this.setContentView((RelativeLayout) this.binding.root);
                    // finish only schedules the close, so setup below still runs. The load at the
                    // end is skipped by its own user check.
                    if (CommonUser.getUser() == null) {
                        this.finish();
                    }
                    this.loader = new TestViews(this);
                    // Create the presenter
                    AppComponent component = (AppComponent) ComponentHolder.getInstance().getComponent().appComponent;
                    // Kept so that getComponent can return it.
                    this.presenter = new ViewComponent(component, new ActivityModule(29, this));
                    // Do dependency injection
                    this.appPreferences = component.subjectRepositoryProvider.get();
                    this.userRepository = component.courseRepositoryProvider.get();
                    this.ratingPromptHelper = component.conceptStoreProvider.get();
                    this.subjectRepository = component.subjectDataSourceProvider.get();
                    this.eventBus = component.activityRegistryProvider.get();
                    // Get the problem subject ID
                    if (LearningToolsApplication.isTargetedApp()) {
                        final long defProblemSubjectId = ((SubjectStore) this.subjectRepository).getSavedSubjectId();
                        this.problemSubjectId = this.getIntent().getLongExtra("problemSubjectId", defProblemSubjectId);
                    } else {
                        // Otherwise -1 marks a missing extra. A subject found by id is recorded as
                        // both recent and last. With no extra, the last subject is used. If
                        // neither gives a subject, the selection screen opens and problemSubjectId
                        // keeps its earlier value.
                        long problemSubjectId = this.getIntent().getLongExtra("problemSubjectId", -1);
                        ProblemSubject problemSubject = null;
                        if (problemSubjectId != -1) {
                            problemSubject = ((SubjectStore) this.subjectRepository).findById(problemSubjectId);
                            if (problemSubject != null) {
                                LearningToolsApplication.addRecentSubject(problemSubject);
                                LearningToolsApplication.saveLastSubject(problemSubject);
                                if (this.subjectSpinnerHelper != null) {
                                    this.subjectSpinnerHelper.refresh();
                                }
                            }
                        } else {
                            problemSubject = LearningToolsApplication.getLastSubject();
                        }
                        if (problemSubject != null) {
                            this.problemSubjectId = problemSubject.getProblemSubjectId();
                        } else {
                            this.openSubjectSelection();
                        }
                    }
                    Timber.d("The passed problem subject ID is %d", new Object[]{this.problemSubjectId});
                    // track notifications
                    final boolean fromQotdNotification = this.getIntent().getBooleanExtra("fromQotdNotification", false);
                    if (fromQotdNotification) {
                        final int messageIndex = this.getIntent().getIntExtra("fromQotdNotificationMessageIndex", -1);
                        if (messageIndex == -1) {
                            this.analyticsService.sendEvent(new AnalyticsEvent.Builder()
                                .setScreen(AnalyticsEvent.Screen.QuestionOfDay)
                                    .setEvent(AnalyticsEvent.Event.Notification)
                                    .addParameter(AnalyticsEvent.Key.Type, AnalyticsEvent.Screen.QuestionOfDay.getDescription())
                                .build());
                        } else {
                            this.analyticsService.sendEvent(new AnalyticsEvent.Builder()
                                .setScreen(AnalyticsEvent.Screen.QuestionOfDay)
                                    .setEvent(AnalyticsEvent.Event.Notification)
                                    .addParameter(AnalyticsEvent.Key.Type, AnalyticsEvent.Screen.QuestionOfDay.getDescription())
                                    .addParameter(AnalyticsEvent.Key.Value, messageIndex)
                                .build());
                        }
                    }
                    this.setupActionBar(null, null);
                    // Up navigation is shown only if an action bar exists after setupActionBar.
                    if (this.getSupportActionBar() != null) {
                        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        this.getSupportActionBar().show();
                    }
                    // The listener added here is removed in onDestroy.
                    this.subjectListener = new SubjectChangeListener(this);
                    ((SubjectStore) this.subjectRepository).addListener(this.subjectListener);
                    // The targeted app shows a loading indicator and a spinner picker. Its
                    // subtitle has %s replaced by the target subject name, in italic and in the
                    // list detail colour.
                    if (LearningToolsApplication.isTargetedApp()) {
                        this.showIndeterminateProgress(R.string.progress_loading);
                        final CharSequence subtitle = StringUtil.getStyledString(this.getString(R.string.message_select_subject),
                                new StringUtil.StyleReplacement[]{new StringUtil.StyleReplacement("%s", this.getString(R.string.app_var_targetSubject),
                                        new CharacterStyle[]{new StyleSpan(Typeface.ITALIC),
                                                new ForegroundColorSpan(ContextCompat.getColor(this, R.color.ListItemDetailText))})});
                        ((TextView) this.binding.label).setText(subtitle);
                        this.subjectPicker = new SubjectSpinnerController(this, 5, this.spinnerView, (TextView) this.binding.label, new SpinnerItemListener(this));
                        this.subjectPicker.start();
                    } else {
                        // For the non-targeted app, a missing last subject or a negative id opens
                        // the selection screen. If the earlier lookup already opened it,
                        // subjectSelectionPending prevents a second launch.
                        this.subjectSpinnerHelper = new SubjectSelector(this, this.spinnerView, new SubjectCallback(3, this));
                        final ProblemSubject problemSubject = LearningToolsApplication.getLastSubject();
                        if (problemSubject == null || problemSubject.getProblemSubjectId() < 0) {
                            this.openSubjectSelection();
                        }
                    }
                    // Registered before any load starts, so a SubjectSelectedEvent posted after
                    // selection is received. It is unregistered in onDestroy.
                    this.eventBus.register(this);
                    // Loads only with a signed-in user and a positive subject id. Otherwise the
                    // screen waits for a SubjectSelectedEvent.
                    if (CommonUser.getUser() != null && this.problemSubjectId > 0) {
                        this.runIfConnected(new ConnectedRunnable(this, 0));
                    }
                    return;
                }
            }
        }
        // Reached only when a lookup above returned null. getResourceName turns missingId into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubjectSelectedEvent event) {
        this.subjectSelectionPending = false;
        if (event.subject != null) {
            this.loader.start();
            final ProblemSubject problemSubject = event.subject;
            this.problemSubjectId = problemSubject.getProblemSubjectId();
            LearningToolsApplication.addRecentSubject(problemSubject);
            LearningToolsApplication.saveLastSubject(problemSubject);
            this.runIfConnected(new ConnectedRunnable(this, 1));
        } else if (LearningToolsApplication.getRecentSubjectCount() == 0) {
            this.finish();
        } else {
            if (this.subjectSpinnerHelper != null) {
                this.subjectSpinnerHelper.refresh();
            }
        }
    }

    @Override
    public final void onDestroy() {
        if (this.subjectRepository != null) {
            ((SubjectStore) this.subjectRepository).removeListener(this.subjectListener);
        }
        if (this.subjectPicker != null) {
            this.subjectPicker.release();
        }
        if (this.subjectSpinnerHelper != null) {
            this.subjectSpinnerHelper.activity = null;
            this.subjectSpinnerHelper.listener = null;
            this.subjectSpinnerHelper.adapter = null;
            this.subjectSpinnerHelper.spinner = null;
        }
        this.eventBus.unregister(this);
        super.onDestroy();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the inflated menu be shown.
        this.getMenuInflater().inflate(R.menu.menu_qotd, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home shows the quit dialog instead of navigating up. Share logs an analytics event and
        // then passes this activity to ProblemTitleUtil.share. Any other item goes to the base
        // class.
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            this.showQuitDialog();
            return true;
        } else if (id == R.id.action_share) {
            Timber.d("initiateShare", new Object[0]);
            this.analyticsService.sendEvent(new AnalyticsEvent.Builder()
                    .setScreen(AnalyticsEvent.Screen.QuestionOfDay)
                        .setEvent(AnalyticsEvent.Event.Selected)
                        .setAction(AnalyticsEvent.Action.Share)
                    .build());
            ProblemTitleUtil.share(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // Back never closes the screen directly and always goes through the quit dialog.
        this.showQuitDialog();
    }

    @Override
    public final ViewComponent getComponent() {
        return this.presenter;
    }

    public final void showQuitDialog() {
        // Elapsed time is 0 when no test fragment is attached. It is read once here and handed to
        // the dialog's listener, so time that passes while the dialog is open is not counted.
        final long totalTime;
        if (this.practiceTestFragment == null) {
            totalTime = 0L;
        } else {
            totalTime = this.practiceTestFragment.getTotalTime();
        }
        Dialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.test_confirm_quit_title_qotd)
                .setItems(R.array.test_confirm_quit_options_qotd, new QuitDialogListener(this, totalTime)).create();
        // The fragment's progress is paused before the dialog appears.
        if (this.practiceTestFragment != null) {
            this.practiceTestFragment.pauseProgress();
        }
        dialog.show();
    }

    public final void openSubjectSelection() {
        // Repeated calls launch only one selection screen, because only onEvent clears the flag.
        // The extras pass section id 5, the drawer title and the title image to the selection
        // screen.
        if (this.subjectSelectionPending) {
            return;
        }
        this.subjectSelectionPending = true;
        final Intent intent = new Intent(this, SelectProblemSubjectActivity.class);
        intent.putExtra("sectionId", 5);
        intent.putExtra("titleText", this.getString(R.string.drawer_question_day));
        intent.putExtra("titleSvgName", "qotd.svg");
        this.startActivity(intent);
    }
}
