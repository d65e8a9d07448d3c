/*
 * Pairs a practice problem set id with whether a test is running, read from the JSON keys id and
 * active. The id is final and set once in the constructor, while the running flag can be changed
 * later through its setter.
 */
package com.obvono.common.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PracticeProblemSetInfo {
    @SerializedName("id")
    @Expose
    private final long practiceProblemSetId;
    @SerializedName("active")
    @Expose
    private boolean isTestRunning;

    public PracticeProblemSetInfo(long practiceProblemSetId, boolean isTestRunning) {
        this.practiceProblemSetId = practiceProblemSetId;
        this.isTestRunning = isTestRunning;
    }

    public final long getPracticeProblemSetId() {
        return practiceProblemSetId;
    }

    public final boolean isTestRunning() {
        return isTestRunning;
    }

    public final void setTestRunning(boolean isTestRunning) {
        this.isTestRunning = isTestRunning;
    }
}
