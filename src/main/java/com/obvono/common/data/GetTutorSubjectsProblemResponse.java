/*
 * Gson-mapped response holding one problem id from the "problem_id" key.
 */
package com.obvono.common.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetTutorSubjectsProblemResponse {
    @SerializedName("problem_id")
    @Expose
    private long problemId;

    public long getProblemId() {
        return problemId;
    }

    public void setProblemId(long problemId) {
        this.problemId = problemId;
    }
}
