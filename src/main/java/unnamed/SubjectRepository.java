/*
 * Stores per-subject and per-user settings and counters in the application's default
 * SharedPreferences. Each key is a fixed prefix followed by the decimal subject or user id, so
 * every subject keeps its own launch counts, rating flags and timestamps. Every write uses apply,
 * so it returns before the value is saved. The static helper reads the Question of the Day
 * preferences and either schedules the notifications or cancels them.
 */
package unnamed;

import android.app.AlarmManager;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obvono.learningtools.LearningToolsApplication;
import timber.log.Timber;

public final class SubjectRepository {
    public final SharedPreferences prefs;

    public SubjectRepository(LearningToolsApplication application) {
        prefs = PreferenceManager.getDefaultSharedPreferences(application);
    }

    public static void scheduleQotdNotifications(final SubjectRepository sharedPrefs, final NotificationScheduler systemAlarm) {
        boolean qotdEnable = sharedPrefs.prefs.getBoolean("qotdEnableNotifications", false);
        // The hour is stored as a string and parsed here, so a non-numeric value throws
        // NumberFormatException; when the key is absent it defaults to "12".
        final int hour = Integer.parseInt(sharedPrefs.prefs.getString("qotdNotificationTime", "12"));
        // -1 marks an unset minute offset: it becomes null and then 0. For example, hour 12 with
        // no stored offset passes 12 and 0 to the scheduler.
        Integer minute = sharedPrefs.prefs.getInt("qotdNotificationDefaultMinuteSmearOffset", -1);
        if (minute == -1) {
            minute = null;
        }
        int mOffset = ((minute == null) ? 0 : minute.intValue());

        // Both branches cast the scheduler to QotdNotificationScheduler. Disabling cancels that
        // scheduler's pending intent through the system AlarmManager.
        if (qotdEnable)
            ((QotdNotificationScheduler) systemAlarm).scheduleNotifications(hour, mOffset);
        else {
            QotdNotificationScheduler scheduler = (QotdNotificationScheduler) systemAlarm;
            Timber.d("stop scheduled Qotd Notifications...", new Object[0]);
            ((AlarmManager) scheduler.context.getSystemService("alarm")).cancel(scheduler.pendingIntent);
        }
    }

    public final void incrementLaunchesSincePrompt(long theProblemSubjectId) {
        // Reads the stored count, 0 when absent, and writes one more. For subject 42 this key is
        // launchesSinceLastPrompt_42.
        this.prefs.edit().putInt("launchesSinceLastPrompt_" + Long.toString(theProblemSubjectId), this.prefs.getInt("launchesSinceLastPrompt_" + Long.toString(theProblemSubjectId), 0) + 1).apply();
    }

    public final void incrementTotalLaunchCount(long theProblemSubjectId) {
        this.prefs.edit().putInt("totalLaunchCount_" + Long.toString(theProblemSubjectId), this.prefs.getInt("totalLaunchCount_" + Long.toString(theProblemSubjectId), 0) + 1).apply();
    }

    public final void setMruSubjectList(String mruSubjectList) {
        // A null list removes the list and the last subject name and id together; a non-null list
        // replaces only the list and leaves the other two keys unchanged.
        if (null == mruSubjectList)
            this.prefs.edit().remove("mruSubjectList").remove("mruLastSubjectName").remove("mruLastSubjectId").apply();
        else
            this.prefs.edit().putString("mruSubjectList", mruSubjectList).apply();
    }

    public final void setRateDontShow(long theProblemSubjectId, boolean theValue) {
        this.prefs.edit().putBoolean("rateDontShow_" + Long.toString(theProblemSubjectId), theValue).apply();
    }

    public final void resetLaunchesSincePrompt(long theProblemSubjectId) {
        this.prefs.edit().putInt("launchesSinceLastPrompt_" + Long.toString(theProblemSubjectId), 0).apply();
    }

    public final void setRateUsRecordedGoodPromoterScore(long theProblemSubjectId, boolean theValue) {
        // Unlike the other keys, this one has no underscore before the id, so subject 42 is stored
        // under rateUsRecordedGoodPromoterScore42.
        this.prefs.edit().putBoolean("rateUsRecordedGoodPromoterScore" + Long.toString(theProblemSubjectId), theValue).apply();
    }

    public final void setRateUsDismissed(long theUserId, boolean theValue) {
        this.prefs.edit().putBoolean("rateUsDismissed_" + Long.toString(theUserId), theValue).apply();
    }

    public final void setAbsoluteFirstLaunchTimeStamp(long theProblemSubjectId, long theTimeStamp) {
        this.prefs.edit().putLong("absoluteFirstLaunchTimeStamp_" + Long.toString(theProblemSubjectId), theTimeStamp).apply();
    }

    public final void setAbsoluteLastPromptTimeStamp(long theProblemSubjectId, long theTimeStamp) {
        this.prefs.edit().putLong("absoluteLastPromptTimeStamp_" + Long.toString(theProblemSubjectId), theTimeStamp).apply();
    }
}
