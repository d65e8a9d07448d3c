/*
 * Finds the next time the given hour and minute occur in the device's default time zone and, from
 * that moment, registers a daily repeating wake-up alarm for the stored pending intent.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import java.util.Calendar;

/**
 * The daily question-of-the-day reminder: an alarm that fires the pending intent every day at the
 * chosen time.
 */
public final class QotdNotificationScheduler implements NotificationScheduler {
    public final Context context;
    public final PendingIntent pendingIntent;

    public QotdNotificationScheduler(Context context, PendingIntent pendingIntent) {
        this.context = context;
        this.pendingIntent = pendingIntent;
    }

    public void scheduleNotifications(int hour, int minute) {
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, hour);
        next.set(Calendar.MINUTE, minute);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // A time equal to or before now moves to tomorrow. Example: at 14:30, asking for 9:00
        // gives tomorrow at 9:00, while 18:00 gives today at 18:00.
        if (!next.after(Calendar.getInstance())) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP fires at wall-clock time even while the device sleeps, and setting an alarm
        // with the same pending intent replaces the earlier one.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
