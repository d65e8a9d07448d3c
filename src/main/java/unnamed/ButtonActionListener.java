/*
 * Runs one debug action per click, chosen by the code fixed at construction. Most actions edit the
 * activity's user preferences or a static app flag, then refresh the matching label or show a
 * toast. Toasts go through one field on the activity, so a new message replaces the one before it
 * instead of queuing behind it.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.obvono.common.api.CommonInfo;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.ui.activity.DebugActivity;

import timber.log.Timber;

/**
 * The debug screen's buttons, by action code (ClickBinder pairs each button with its code):
 * 0 clear the rate-us state, 1 toggle "always sync user flashcards", 2 reset the QOTD prompt,
 * 3 send a test warning, 4 send a test error, 5 toggle the math renderer, 6 sync the screenshot
 * data (the last subject, then one of its tests), 7-9 open the practice test list, the practice
 * test and its results for the screenshot data, 10 open the recommend screen, 11 toggle the QOTD
 * reminder every minute, 12 clear the recent subjects, 13 crash, 14 open the log viewer,
 * 15 toggle raising unauthorized errors, 16 push the usage count over the upgrade limit, 17 reset
 * the rating, 18 reset the upgrade prompt, 19 reset the last subject, 20 toggle the request timeout.
 */
public final class ButtonActionListener implements View.OnClickListener {
    /** The request timeout the toggle switches to and back from (GsonRequest's default is 30 s). */
    public static final int SHORT_TIMEOUT_MS = 1000;
    /**
     * Thirty seconds in milliseconds, the same unit case 20 compares against.
     */
    public static final int DEFAULT_TIMEOUT_MS = 30 * 1000;
    /** DrawerActivity sends an anonymous user to account creation from this usage count on. */
    public static final int UPGRADE_USAGE_COUNT = 100;

    /**
     * removeKeys matches these as prefixes, so one entry such as "rateDontShow_" clears every key
     * that starts with it, whatever suffix follows.
     */
    private static final String[] RATE_US_KEYS = {"rateDontShow_", "launchesSinceLastPrompt_", "totalLaunchCount_",
            "rateUsRecordedGoodPromoterScore", "rateUsDismissed_", "absoluteFirstLaunchTimeStamp_",
            "absoluteLastPromptTimeStamp_"};
    /**
     * A subset of RATE_US_KEYS: resetting the rating keeps the launch counts and timestamps that
     * case 0 also clears.
     */
    private static final String[] RATED_KEYS = {"rateDontShow_", "rateUsRecordedGoodPromoterScore", "rateUsDismissed_"};

    public final DebugActivity activity;
    public final int code;

    public ButtonActionListener(DebugActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        DebugActivity activity = this.activity;
        // Read once per click; every preference action below writes through this one store.
        SharedPreferences prefs = activity.userPrefs.prefs;
        switch (this.code) {
            case 0:
                removeKeys(prefs, RATE_US_KEYS);
                toast("rate-us state cleared");
                return;
            case 1:
                // Flips a static flag in memory; the label refresh that follows reads it back.
                LearningToolsApplication.setupDone = !LearningToolsApplication.setupDone;
                activity.updateSyncUserFcText();
                return;
            case 2:
                prefs.edit().remove("hasShownQotdPrompt").apply();
                toast("QOTD prompt reset");
                return;
            case 3:
                Timber.w("debug screen test warning");
                return;
            case 4:
                Timber.e(new RuntimeException("debug screen test error"), "debug screen test error");
                return;
            case 5:
                LearningToolsApplication app = LearningToolsApplication.getInstance();
                app.useMathJax = !app.useMathJax;
                activity.updateMathRendererText();
                return;
            case 6: {
                long subjectId = ((SubjectStore) activity.subjectStore).getSavedSubjectId();
                // Zero means no subject has been saved, so there is nothing to sync and the chain
                // below never starts.
                if (subjectId == 0L) {
                    toast("choose a subject first");
                    return;
                }
                // The store answers SubjectListener(1): TaskRunnable 12 syncs the subject, then
                // DebugSyncCallback(0) picks one of its tests and TaskRunnable 13 syncs that.
                ((SubjectStore) activity.subjectStore).loadSubject(subjectId);
                return;
            }
            case 7:
                // Cases 7 to 9 pass prefs so the screen gets the values the sync of case 6 stored;
                // run before that sync, problemId arrives as -1 and both names as null.
                open("com.obvono.learningtools.ui.activity.PracticeTestListDrawerActivity", prefs);
                return;
            case 8:
                open("com.obvono.learningtools.ui.activity.PracticeTestActivity", prefs);
                return;
            case 9:
                open("com.obvono.learningtools.ui.activity.ResultsViewActivity", prefs);
                return;
            case 10:
                open("com.obvono.learningtools.ui.activity.RecommendActivity", null);
                return;
            case 11:
                // Reads and writes the same key in one step, so each click flips it; an absent key
                // counts as false, so the first click turns it on.
                prefs.edit().putBoolean("debugToggleQotdNotifyEveryMinute",
                        !prefs.getBoolean("debugToggleQotdNotifyEveryMinute", false)).apply();
                activity.updateQotdNotifyText();
                return;
            case 12:
                activity.userPrefs.setMruSubjectList(null);
                toast("recent subjects cleared");
                return;
            case 13:
                // Thrown from the click handler on purpose, so it leaves the main thread uncaught.
                throw new RuntimeException("crash forced from the debug screen");
            case 14:
                open("com.obvono.learningtools.ui.activity.DebugLogViewerActivity", null);
                return;
            case 15:
                CommonInfo.shouldRaiseApiErrorUnauthorizedForTesting = !CommonInfo.shouldRaiseApiErrorUnauthorizedForTesting;
                activity.updateRaiseUnauthText();
                return;
            case 16:
                // Passes only the shortfall: with a count of 37 it adds 100 - 37 = 63 to reach
                // exactly 100; at 120 it adds max(0, -20) = 0, so a count already past the limit
                // is left as it is.
                LearningToolsApplication.addUsageCount(Math.max(0, UPGRADE_USAGE_COUNT - LearningToolsApplication.usageCount));
                toast("usage count " + LearningToolsApplication.usageCount);
                return;
            case 17:
                removeKeys(prefs, RATED_KEYS);
                toast("rating reset");
                return;
            case 18:
                // Adding the negated count takes a count of 120 to 0, below the limit again.
                LearningToolsApplication.addUsageCount(-LearningToolsApplication.usageCount);
                toast("upgrade prompt reset");
                return;
            case 19:
                prefs.edit().remove("lastSelectedProblemSubjectId").remove("mruLastSubjectId").remove("mruLastSubjectName").apply();
                toast("last subject reset");
                return;
            case 20:
                // Any timeout other than exactly 1000 ms, even 20000 set elsewhere, switches to
                // 1000; only 1000 switches to 30000.
                CommonInfo.setRetryTimeout(CommonInfo.getRetryTimeout() == SHORT_TIMEOUT_MS ? DEFAULT_TIMEOUT_MS : SHORT_TIMEOUT_MS);
                activity.updateTimeoutText();
                return;
            default:
                // Codes outside 0 to 20 only log.
                Timber.w("unknown debug action %d", this.code);
        }
    }

    private static void removeKeys(SharedPreferences prefs, String[] prefixes) {
        SharedPreferences.Editor editor = prefs.edit();
        // The keys come from getAll before any removal takes effect, since the editor applies all
        // removals together at the end; a key matching two prefixes is simply removed twice.
        for (String key : prefs.getAll().keySet()) {
            for (String prefix : prefixes) {
                if (key.startsWith(prefix)) {
                    editor.remove(key);
                }
            }
        }
        editor.apply();
    }

    /** Opens a screen; with prefs, for the screenshot data the sync kept (action 6). */
    private void open(String className, SharedPreferences prefs) {
        Intent intent = new Intent().setClassName(this.activity, className);
        if (prefs != null) {
            // Absent data gives -1 for the id and null for both names, and the screen receives
            // those as they are.
            intent.putExtra("problemId", prefs.getLong("debugScreenshotsProblemId", -1L))
                    .putExtra("problemName", prefs.getString("debugScreenshotsProblemDisplayName", null))
                    .putExtra("subtitleText", prefs.getString("debugScreenshotsProblemSubjectName", null));
        }
        this.activity.startActivity(intent);
    }

    private void toast(String message) {
        // Cancels the toast shown before, so rapid clicks show only the latest message.
        if (this.activity.toast != null) {
            this.activity.toast.cancel();
        }
        this.activity.toast = Toast.makeText(this.activity, message, Toast.LENGTH_SHORT);
        this.activity.toast.show();
    }
}
