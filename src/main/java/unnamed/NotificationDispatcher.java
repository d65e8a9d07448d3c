/*
 * Posts notifications on one channel, giving each a fresh id and a PendingIntent that opens the
 * given intent. The channel is registered before every post on API 26+. Posting is skipped when
 * the user has notifications turned off, and a SecurityException raised while posting is logged,
 * not thrown. The preference and repository fields are held for other callers and are not read
 * here.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.obvono.common.services.VtNSPRepository;
import com.obvono.learningtools.gmat.R;

/**
 * Posts a push message as a notification on the app's channel; a tap opens the intent's screen.
 * Holds what the push service reads: the app's preferences and the server notifications' store.
 */
public final class NotificationDispatcher implements NotificationsService {
    public static final String CHANNEL_ID = "vt_notifications";

    public final Context context;
    public final SubjectRepository userPrefs;
    public final VtNSPRepository notificationRepository;
    /**
     * Starts at 1 and grows by one per shown notification, including ones not posted because
     * notifications are off.
     */
    private int nextId = 1;

    public NotificationDispatcher(Context context, SubjectRepository userPrefs, VtNSPRepository notificationRepository) {
        this.context = context;
        this.userPrefs = userPrefs;
        this.notificationRepository = notificationRepository;
    }

    /** A silent notification makes no sound or vibration. */
    @Override
    public void showNotification(String title, String message, Intent intent, boolean silent) {
        // Registering again with the same CHANNEL_ID on each call keeps a single channel and makes
        // sure it exists before the first post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        int id;
        // The lock ensures that concurrent calls never share an id.
        synchronized (this) {
            id = nextId++;
        }
        // The id doubles as the request code, so each notification gets its own PendingIntent.
        // With a shared code, FLAG_UPDATE_CURRENT would overwrite the extras of earlier
        // notifications.
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setSilent(silent);
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // When notifications are disabled, nothing is posted and no error is raised.
        if (manager.areNotificationsEnabled()) {
            try {
                manager.notify(id, builder.build());
            } catch (SecurityException e) {
                timber.log.Timber.w(e, "Notification not allowed");
            }
        }
    }
}
