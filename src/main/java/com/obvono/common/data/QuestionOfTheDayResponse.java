/*
 * Receives a problem id and a problem question id from the JSON keys problem_id and
 * problem_question_id.
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class QuestionOfTheDayResponse {

    /*--------------------------
        Data Fields
    --------------------------*/

    @SerializedName("problem_id")
    @Expose
    private long problemId;

    /**
     * When a key is absent the field stays 0 from the default constructor, so callers cannot tell
     * a missing key from an id of 0.
     */
    @SerializedName("problem_question_id")
    @Expose
    private long problemQuestionId;

    /*--------------------------
        Getters/Setters
    --------------------------*/

    public long getProblemId() {
        return problemId;
    }

    public long getProblemQuestionId() {
        return problemQuestionId;
    }

    public void setProblemId(long problemId) {
        this.problemId = problemId;
    }

    public void setProblemQuestionId(long problemQuestionId) {
        this.problemQuestionId = problemQuestionId;
    }

}
