package com.obvono.common.data;

import unnamed.b82;
import unnamed.me0;

/**
 * Holds the hash of the survey read from the app_launch field.
 */
public class SurveyHashesResponse {

    @b82("app_launch")
    @me0
    private String appLaunchSurveyHash;

    public String getAppLaunchSurveyHash() {
        return appLaunchSurveyHash;
    }
}
