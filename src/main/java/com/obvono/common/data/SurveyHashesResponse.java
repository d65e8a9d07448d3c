/*
 * Carries the app_launch survey hash from JSON; with no setter or constructor, Gson fills it.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class SurveyHashesResponse {

    @SerializedName("app_launch")
    @Expose
    private String appLaunchSurveyHash;

    public String getAppLaunchSurveyHash() {
        return appLaunchSurveyHash;
    }
}
