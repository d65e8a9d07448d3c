/*
 * Maps a survey response's JSON keys to four fields that have no accessors, so only Gson
 * reflection reads or writes them.
 */
package com.obvono.common.data;

import java.util.Calendar;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class SurveyResponse {

    @SerializedName("completed_at")
    @Expose
    private Calendar completedAt;

    @SerializedName("presented_at")
    @Expose
    private Calendar presentedAt;

    @SerializedName("survey_identifier")
    @Expose
    private String surveyIdentifier;

    @SerializedName("user_id")
    @Expose
    private long userId;
}
