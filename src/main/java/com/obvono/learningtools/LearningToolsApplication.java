/*
 * Keeps the one application object in a static field so that static helpers can reach resources
 * and preferences without a context. onCreate stores that instance first, sets up the SDK only if
 * it has no component yet, builds the component and starts the start-up work on an IO coroutine.
 * The static helpers keep the usage count, the last subject and the recent-subjects list in shared
 * preferences, and all of them need onCreate to have run.
 */
package com.obvono.learningtools;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.obvono.common.CommonSdk;
import com.obvono.common.data.ProblemSubject;
import com.obvono.common.data.Tutor;
import com.obvono.learningtools.gmat.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import unnamed.AppComponent;
import unnamed.AppStartupInitializer;
import unnamed.QotdNotificationScheduler;
import unnamed.SubjectRepository;

/**
 * The application: sets up the common SDK against the API named by the settings, builds the app's object
 * graph and loads the stored usage count. Also keeps the app-wide flags and the recent subjects.
 */
public class LearningToolsApplication extends Application {
    /** The account type of the app's accounts on the device (res/xml/authenticator.xml). */
    public static final String COMMON_ACCOUNT_TYPE = "com.obvono.mobile";
    public static final String FILE_PROVIDER_AUTH = "com.obvono.learningtools.gmat.fileprovider";
    /** System property that overrides the API base URL of the resources (api_base_url). */
    public static final String BASE_URL_PROPERTY = "api.base.url";

    /**
     * Set in onCreate and null before that; the static helpers below dereference it and would
     * throw if called earlier.
     */
    public static LearningToolsApplication instance;
    public static int usageCount;
    public static boolean enabled;
    public static boolean active;
    public static boolean initialized;
    public static boolean setupDone;
    public static Tutor currentTutor;

    public boolean useMathJax;
    private AppComponent component;

    public static LearningToolsApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        String version = versionName();
        // A system property set at run time overrides the URL from the resources; the same URL is
        // passed to the SDK twice.
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, getString(R.string.api_base_url));
        // The SDK keeps its state for the process; it is set up once.
        if (CommonSdk.component == null) {
            // The user agent is "LearningTools/" plus the version plus " (Android)", for example
            // "LearningTools/2.1 (Android)".
            CommonSdk.initialize(this, false, false, "LearningTools/" + version + " (Android)", baseUrl, baseUrl,
                    getString(R.string.app_var_targetSubject), version);
        }
        component = new AppComponent(this);
        // Runs in the global scope on the IO dispatcher, so the work happens off the main thread
        // and is not tied to any screen. onCreate returns before it finishes, so code run right
        // after start-up cannot assume it is done.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new AppStartupInitializer(this, null));
    }

    /** When the app's screens are left, the stored analytics events are sent, however few. */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only TRIM_MEMORY_UI_HIDDEN, sent once none of the app's UI is visible, triggers sending;
        // other levels do nothing extra.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            component.analyticsService().sendAllLocalEvents();
        }
    }

    private String versionName() {
        try {
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // A missing package or a null version name falls back to "1.0", which then goes into
            // the SDK setup and the user agent.
            return name == null ? "1.0" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "1.0";
        }
    }

    public AppComponent getComponent() {
        return component;
    }

    /**
     * The daily question-of-the-day alarm; it opens the question of the day through the start screen
     * (MainActivity's "targetName" extra, as the drawer's screens re-enter it).
     */
    public QotdNotificationScheduler getDownloadRepository() {
        // The activity is named by a string, so renaming that class is not caught at compile time.
        // SINGLE_TOP with CLEAR_TOP reuses a running MainActivity and closes the screens above it
        // instead of stacking a new one.
        Intent intent = new Intent().setClassName(this, "com.obvono.learningtools.ui.activity.MainActivity")
                .putExtra("targetName", "QuestionDay")
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes each call update the same pending intent's
        // extras instead of creating another; FLAG_IMMUTABLE keeps the intent from being changed
        // by whoever sends it.
        return new QotdNotificationScheduler(this, PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    /** A build for one exam names its subject in app_var_targetSubject. */
    public static boolean isTargetedApp() {
        // An empty string resource marks a build that is not tied to one exam.
        return !instance.getString(R.string.app_var_targetSubject).isEmpty();
    }

    /** The diagnostic screen's name for isTargetedApp: such a build offers its exam's several sections to pick from. */
    public static boolean isMultiSubject() {
        return isTargetedApp();
    }

    /** Adds to the usage count and keeps it in the preferences that the start-up reads back. */
    public static void addUsageCount(int count) {
        // The count changes in memory at once; apply writes it to storage asynchronously.
        usageCount += count;
        instance.getSharedPreferences("LAPPUserPrefs", Context.MODE_PRIVATE).edit()
                .putInt("LAPPUsageCount", usageCount).apply();
    }

    private static SharedPreferences prefs() {
        // A new repository is made on every call, and only its preferences are used, so these keys
        // live in that repository's preferences file.
        return new SubjectRepository(instance).prefs;
    }

    public static void saveLastSubject(ProblemSubject subject) {
        // The id and the name are written in one edit, so they are saved together.
        prefs().edit().putLong("mruLastSubjectId", subject.getProblemSubjectId())
                .putString("mruLastSubjectName", subject.getSubject()).apply();
    }

    /** The subject last worked on, with its id and name, or null before the first one. */
    public static ProblemSubject getLastSubject() {
        SharedPreferences prefs = prefs();
        // Checking for the key tells "never saved" apart from a saved id of 0.
        if (!prefs.contains("mruLastSubjectId")) {
            return null;
        }
        ProblemSubject subject = new ProblemSubject();
        subject.setProblemSubjectId(prefs.getLong("mruLastSubjectId", 0));
        // Only the id key is checked, so the name falls back to null if it is missing.
        subject.setSubject(prefs.getString("mruLastSubjectName", null));
        return subject;
    }

    /** Puts the subject first in the list of recent subjects (ids, most recent first). */
    public static void addRecentSubject(ProblemSubject subject) {
        List<String> ids = recentSubjectIds();
        String id = Long.toString(subject.getProblemSubjectId());
        // Removing the id first means adding it again moves it to the front instead of duplicating
        // it: the list "5,3,8" with subject 3 becomes "3,5,8". The list is not capped here.
        ids.remove(id);
        ids.add(0, id);
        new SubjectRepository(instance).setMruSubjectList(String.join(",", ids));
    }

    public static int getRecentSubjectCount() {
        return recentSubjectIds().size();
    }

    private static List<String> recentSubjectIds() {
        String list = prefs().getString("mruSubjectList", "");
        // An empty stored string gives an empty list, not the [""] that split would give. The copy
        // into an ArrayList makes the list changeable, since Arrays.asList has a fixed size.
        return list.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(list.split(",")));
    }
}
