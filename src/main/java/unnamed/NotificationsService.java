/*
 * Contract for posting one notification from a title, message, tap intent and silence flag.
 */
package unnamed;

import android.content.Intent;

/**
 * Shows the app's notifications (push messages); NotificationDispatcher is the app's one.
 */
public interface NotificationsService {
    void showNotification(String title, String message, Intent intent, boolean silent);
}
