/*
 * Carries a list of notification settings to send as an update. The list is stored by reference,
 * so later changes made by the caller show up here.
 */
package com.obvono.common.data;

import java.util.List;

public class NotificationSettingsUpdateRequest {

    private List<TutorNotificationSetting> notifications;

    public NotificationSettingsUpdateRequest(List<TutorNotificationSetting> notificationSettings) {
        this.notifications = notificationSettings;
    }

    public List<TutorNotificationSetting> getNotifications() {
        return notifications;
    }

    public void setNotifications(List<TutorNotificationSetting> notificationSettings) {
        this.notifications = notificationSettings;
    }
}
