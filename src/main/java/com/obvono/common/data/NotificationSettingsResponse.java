/*
 * Gson maps the "notifications" JSON key onto a single settings-root field. @Expose keeps that
 * field included if Gson is set to skip fields without the annotation.
 */
package com.obvono.common.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationSettingsResponse {

    @SerializedName("notifications")
    @Expose
    private TutorNotificationSettingsRoot notifications;

    public NotificationSettingsResponse(TutorNotificationSettingsRoot notifications) {
        this.notifications = notifications;
    }

    public TutorNotificationSettingsRoot getNotifications() {
        return notifications;
    }

    public void setNotifications(TutorNotificationSettingsRoot notifications) {
        this.notifications = notifications;
    }
}
