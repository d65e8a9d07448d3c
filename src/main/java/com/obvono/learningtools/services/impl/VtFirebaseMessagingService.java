/*
 * Receives Firebase Cloud Messaging pushes and turns them into local notifications that open the
 * web-provided screen drawer. The constructor pulls a NotificationsService from the application
 * component once. onMessageReceived copies the message data into a Bundle and builds a PushMessage
 * from it. It then hands the title, text and a launch intent to that service, viewed as a
 * NotificationDispatcher, but only when the qotdEnableNotifications preference is on.
 */
package com.obvono.learningtools.services.impl;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.data.PushMessage;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.ui.activity.WebProvidedScreenDrawerActivity;

import java.util.Map;

import unnamed.ComponentHolder;
import unnamed.NotificationDispatcher;
import unnamed.NotificationsService;
import javax.inject.Provider;

public final class VtFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Resolved once per service instance in the constructor and read by every onMessageReceived
     * call.
     */
    public NotificationsService notificationsService;

    public VtFirebaseMessagingService() {
        LearningToolsApplication application = LearningToolsApplication.instance;
        notificationsService = (NotificationsService) ((Provider) ComponentHolder.getInstance().getComponent().notificationsServiceProvider).get();
    }

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        NotificationsService notificationsService = this.notificationsService;
        Map<String, String> data = message.getData();
        // Copy the payload into a bundle for PushMessage
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        NotificationDispatcher dispatcher = (NotificationDispatcher) notificationsService;
        // When the preference is absent the default false applies, so the push is dropped: nothing
        // is saved and no notification is shown.
        if (dispatcher.userPrefs.prefs.getBoolean("qotdEnableNotifications", false)) {
            PushMessage pushMessage = new PushMessage(bundle);
            // Only NSP-sourced messages are persisted, and that happens before the notification is
            // posted; pushes from other sources are shown but not stored.
            if (pushMessage.getEventSource() == PushMessage.EventSource.NSP) {
                dispatcher.notificationRepository.saveIncomingServerNotification(pushMessage);
            }
            Intent intent = new Intent(dispatcher.context, WebProvidedScreenDrawerActivity.class);
            Bundle extras = new Bundle();
            // These extras tell the target activity which analytics screen to report and that it
            // was opened from a push notification.
            extras.putSerializable("webScreenAnalyticsScreen", AnalyticsEvent.Screen.Nsp);
            extras.putBoolean("webScreenViaPushNotification", true);
            intent.putExtras(extras);
            dispatcher.showNotification(pushMessage.getTitle(), pushMessage.getMessage(), intent, false);
        }
    }
}
