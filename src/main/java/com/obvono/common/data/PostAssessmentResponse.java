/*
 * Reads an assessment result from JSON: the problem respondent id and a status string, which the
 * three constants below name as pass, fail or cancel. Nothing here checks the status against them.
 */
package com.obvono.common.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostAssessmentResponse {
    @SerializedName("problem_respondent_id")
    @Expose
    private long problemRespondentId;
    @SerializedName("status")
    @Expose
    private String status;

    public long getProblemRespondentId() {
        return problemRespondentId;
    }

    public String getStatus() {
        return status;
    }

    public void setProblemRespondentId(long problemRespondentId) {
        this.problemRespondentId = problemRespondentId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static final String STATUS_PASS = "pass";
    public static final String STATUS_FAIL = "fail";
    public static final String STATUS_CANCEL = "cancel";
}
