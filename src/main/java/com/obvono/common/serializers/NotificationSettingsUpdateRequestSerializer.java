/*
 * Turns a notification settings update into a request body whose notifications field is a string
 * of JSON that maps each setting id to its value.
 */
package com.obvono.common.serializers;

import com.obvono.common.data.NotificationSettingsUpdateRequest;
import com.obvono.common.data.TutorNotificationSetting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class NotificationSettingsUpdateRequestSerializer implements Serializer<NotificationSettingsUpdateRequest> {
    @Override
    public JsonElement serialize(final NotificationSettingsUpdateRequest notificationSettingsUpdateRequest) {
        final JsonObject notificationSettingsUpdateRequestJson = new JsonObject();

        final JsonObject notificationsJson = new JsonObject();
        for (final TutorNotificationSetting tutorNotificationSetting: notificationSettingsUpdateRequest.getNotifications()) {
            // Keys are the ids as decimal text, so setting id 12 becomes the key "12"; a repeated
            // id keeps the later value.
            notificationsJson.addProperty(
                    Long.toString(tutorNotificationSetting.getTutorNotificationSettingId()),
                    tutorNotificationSetting.getValue());
        }

        // toString gives compact JSON text, which is stored as a string property rather than a
        // nested object.
        notificationSettingsUpdateRequestJson.addProperty("notifications", notificationsJson.toString());

        return notificationSettingsUpdateRequestJson;
    }
}
